// Stand-in for the game's Minecraft: the client's state, in an LWJGL Display opened as the game opens it. The game's
// renderer is not rebuilt: a tick (runTick) and a frame (runGameLoop) post the events that the game, Forge and the
// shader mod post in them, and draw the entities through RenderManager.
package net.minecraft.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;

import extendedshaders.api.PostProcessor;
import extendedshaders.api.PostProcessorEvent;
import extendedshaders.api.ShaderEvent;
import extendedshaders.api.ShaderRegistry;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft {
	private static Minecraft theMinecraft;
	public final File field_71412_D;
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	public World field_71441_e;
	public AbstractClientPlayer field_71439_g;
	public EntityLivingBase field_71451_h;
	public GuiScreen field_71462_r;
	public boolean field_71415_G;
	public MovingObjectPosition field_71476_x;
	public final GameSettings field_71474_y = new GameSettings();
	public final TextureManager field_71446_o = new TextureManager();
	public final FontRenderer field_71466_p = new FontRenderer();
	public final RenderGlobal field_71438_f = new RenderGlobal();
	private final SoundHandler soundHandler = new SoundHandler();
	private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
	private final Framebuffer framebuffer;

	public Minecraft(File gameDir) throws LWJGLException, IOException {
		theMinecraft = this;
		field_71412_D = gameDir;
		gameDir.mkdirs();
		Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
		Display.create();
		framebuffer = new Framebuffer(field_71443_c, field_71440_d, true);
		resourceManager.reload();
	}

	public static Minecraft func_71410_x() {
		return theMinecraft;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public Framebuffer func_147110_a() {
		return framebuffer;
	}

	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	public IResourceManager func_110442_L() {
		return resourceManager;
	}

	public void func_110436_a() throws IOException {
		resourceManager.reload();
	}

	public void func_147108_a(GuiScreen screen) {
		// The old screen's close hook is not called here; the game calls it on every change of
		// screen.
		field_71462_r = screen;
		if (screen != null) {
			ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
		}
	}

	public void func_71381_h() {
		// Only sets the flag; the game also grabs the mouse.
		field_71415_G = true;
	}

	public void func_71407_l() {
		EventBus bus = FMLCommonHandler.instance().bus();
		bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		// With no screen open, mouse events stay queued here; the game reads them for play.
		while (field_71462_r != null && Mouse.next()) {
			field_71462_r.func_146274_d();
		}
		while (Keyboard.next()) {
			// Presses only tick the bindings here; the game also sets each binding's held state on
			// press and release, and passes keys to an open screen.
			if (Keyboard.getEventKeyState()) {
				KeyBinding.func_74507_a(Keyboard.getEventKey());
			}
		}
		bus.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	public void func_71411_J() {
		EventBus bus = MinecraftForge.EVENT_BUS;
		// Fixed here; the game takes the partial tick from its timer.
		float partial = 0.5F;
		boolean shaders = ShaderRegistry.shadersActive;
		RenderManager.field_78727_a.field_78735_i = field_71451_h.field_70177_z;
		RenderManager.field_78727_a.field_78732_j = field_71451_h.field_70125_A;
		if (shaders) {
			bus.post(new ShaderEvent.Start());
		}
		bus.post(new EntityViewRenderEvent.FogColors(field_71451_h, partial, 0.7F, 0.8F, 1F));
		if (shaders) {
			bus.post(new ShaderEvent.RenderSky());
		}
		for (Entity entity : new ArrayList<Entity>(field_71441_e.field_72996_f)) {
			if (entity != field_71451_h || field_71474_y.field_74320_O != 0) {
				RenderManager.field_78727_a.func_147940_a(entity, entity.field_70165_t - field_71451_h.field_70165_t, entity.field_70163_u - field_71451_h.field_70163_u, entity.field_70161_v - field_71451_h.field_70161_v, entity.field_70177_z, partial);
			}
		}
		bus.post(new RenderWorldLastEvent(partial));
		if (shaders) {
			bus.post(new ShaderEvent.RenderPass());
		}
		bus.post(new RenderHandEvent(partial));
		if (shaders) {
			bus.post(new ShaderEvent.Stop());
			for (PostProcessor processor : new ArrayList<PostProcessor>(ShaderRegistry.postProcessors)) {
				bus.post(new PostProcessorEvent.Start(processor));
				bus.post(new PostProcessorEvent.Stop(processor));
			}
		}
		ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
			if (!bus.post(new RenderGameOverlayEvent.Pre(partial, resolution, type))) {
				bus.post(new RenderGameOverlayEvent.Post(partial, resolution, type));
			}
		}
		if (field_71462_r != null) {
			// Drawn with the mouse at 0,0; the game passes the cursor's position.
			field_71462_r.func_73863_a(0, 0, partial);
		}
		Display.update();
	}
}
