/*
 * Tests the visor cycle and the shader state that each visor sets. The tests drive ticks, key
 * presses and shader or post-processor events. They then read the last values written to the main
 * shader's uniforms through uniform() and check the registered shaders, the post-processors and
 * the GL state.
 */
package cylatec.client;

import static cylatec.client.MetroidClientEventHandler.mainShader;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import cylatec.Game;
import cylatec.HyperType;
import cylatec.MC3DataPlayer;
import cylatec.api.VisorType;
import cylatec.blocks.PhazonMushroomBlock;
import cylatec.init.MC3Items;

import extendedshaders.api.GLSLHelper;
import extendedshaders.api.PostProcessor;
import extendedshaders.api.PostProcessorEvent;
import extendedshaders.api.ShaderEvent;
import extendedshaders.api.ShaderRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

class VisorTest {
	static Object uniform(String name) {
		// Returns the most recent value set for the named uniform, or null if none was set.
		return GLSLHelper.values.get(mainShader.uniforms.get(name));
	}

	@Test
	void visorKeyGoesThroughTheHelmetsVisorsAndSwapsShaders() {
		Minecraft mc = Game.start();
		// A helmet with the thermal and xray upgrades. With a null visormode, the first tick must
		// settle on combat.
		mc.field_71439_g.func_70062_b(4, HudTest.stack(MC3Items.helmet, 0F, 0, "thermal", "xray"));
		MetroidClientEventHandler.visormode = null;
		// Each pass runs a tick and checks the mode, then presses V. The cycle goes combat,
		// thermal, xray and back to combat. The thermal shader and post-processor are registered
		// only while thermal is active.
		for (VisorType expected : new VisorType[] { ClientProxy.combat, ClientProxy.thermal, ClientProxy.xray, ClientProxy.combat, ClientProxy.thermal }) {
			mc.func_71407_l();
			assertSame(expected, MetroidClientEventHandler.visormode);
			boolean thermal = expected == ClientProxy.thermal;
			assertEquals(thermal, ShaderRegistry.shaders.contains(ClientProxy.thermal.fragShader));
			assertEquals(thermal, ShaderRegistry.postProcessors.contains(ClientProxy.thermal.postProcessor));
			KeyBinding.func_74507_a(Keyboard.KEY_V);
		}
		// Taking the helmet off must fall back to combat and unregister every post-processor.
		mc.field_71439_g.func_70062_b(4, null);
		mc.func_71407_l();
		assertSame(ClientProxy.combat, MetroidClientEventHandler.visormode);
		assertEquals(0, ShaderRegistry.postProcessors.size());
	}

	@Test
	void fogAndSkyFollowTheVisor() {
		Minecraft mc = Game.start();
		VisorType[] visors = { ClientProxy.combat, ClientProxy.thermal, ClientProxy.echo, ClientProxy.xray, ClientProxy.command, ClientProxy.darkv, ClientProxy.combat };
		// Combat and the last hypermode entry expect these rows. Combat keeps the incoming colour
		// (0.2, 0.6, 0.4), while hypermode turns it grey.
		float[][] fogs = { { 0.2F, 0.6F, 0.4F }, { 0F, 0F, 0F }, { 0F, 0F, 0F }, { 0.024F, 0.031F, 0.184F }, { 0F, 0.4F, 0.2F }, { 0.4F, 0.4F, 0.4F }, { 0.4F, 0.4F, 0.4F } };
		for (int i = 0; i < visors.length; i++) {
			MetroidClientEventHandler.visormode = visors[i];
			MC3DataPlayer.get(mc.field_71439_g).hyperType = i == 6 ? HyperType.NORMAL : HyperType.NONE;
			EntityViewRenderEvent.FogColors fog = new EntityViewRenderEvent.FogColors(mc.field_71439_g, 0D, 0.2F, 0.6F, 0.4F);
			MinecraftForge.EVENT_BUS.post(fog);
			assertArrayEquals(fogs[i], new float[] { fog.red, fog.green, fog.blue }, 1E-6F);
			// Only thermal, echo and xray (indexes 1 to 3) cancel the sky pass.
			assertEquals(i >= 1 && i <= 3, MinecraftForge.EVENT_BUS.post(new ShaderEvent.RenderSky()));
		}
	}

	@Test
	void shaderFrameUploadsAndHypermodePairs() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.combat;
		MetroidClientEventHandler.boosterrot = 90;
		MetroidClientEventHandler.echoKey = 3;
		MetroidClientEventHandler.partial = 0F;
		// Leaves projection mode set, so that the check below can show Start switching back to
		// modelview.
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		MinecraftForge.EVENT_BUS.post(new ShaderEvent.Start());
		assertEquals(GL11.GL_MODELVIEW, GL11.glGetInteger(GL11.GL_MATRIX_MODE));
		// With boosterrot 90 the shader must see boosterVal 0.5.
		assertEquals(0.5F, (Float) uniform("boosterVal"), 1E-6F);
		assertEquals(3F, uniform("activeTicks"));
		// One pixel of an 854×480 display in texture units.
		assertEquals(1F / 854F, uniform("dx"));
		assertEquals(1F / 480F, uniform("dy"));
		assertEquals(0, uniform("useHypermode"));
		assertArrayEquals(new float[] { PhazonMushroomBlock.icon2.func_94209_e(), PhazonMushroomBlock.icon2.func_94206_g(), PhazonMushroomBlock.icon2.func_94212_f(), PhazonMushroomBlock.icon2.func_94210_h() }, (float[]) uniform("phazonHead"));
		// Exactly seven uniforms must hold float arrays after Start.
		assertEquals(7, GLSLHelper.values.values().stream().filter(v -> v instanceof float[]).count());
		MetroidClientEventHandler.stopShadersHypermode();
		assertEquals(1, uniform("hypermodeDisable"));
		MetroidClientEventHandler.startShadersHypermode();
		assertEquals(0, uniform("hypermodeDisable"));
		int uploads = GLSLHelper.uploads.size();
		// A second start in a row must upload nothing, so the call only acts on a real change.
		MetroidClientEventHandler.startShadersHypermode();
		assertEquals(uploads, GLSLHelper.uploads.size());
	}

	@Test
	void thermalPostProcessorGetsTemperatureAndFrames() {
		Minecraft mc = Game.start();
		MetroidClientEventHandler.visormode = ClientProxy.thermal;
		MinecraftForge.EVENT_BUS.post(new ShaderEvent.Start());
		MetroidClientEventHandler.temperatureSurroundings = 0.5F;
		int uploads = GLSLHelper.uploads.size();
		// A processor that is not the thermal visor's own must be ignored, even though it has a
		// uniform of the same name.
		MinecraftForge.EVENT_BUS.post(new PostProcessorEvent.Start(new PostProcessor(new ResourceLocation("mc3", "shaders/thermalPost.txt"), "temperature")));
		assertEquals(uploads, GLSLHelper.uploads.size());
		PostProcessor processor = ClientProxy.thermal.postProcessor;
		MinecraftForge.EVENT_BUS.post(new PostProcessorEvent.Start(processor));
		// The temperature uniform is 0.2 + 0.8·0.5 = 0.6 for temperatureSurroundings 0.5.
		assertEquals(0.2F + 0.8F * 0.5F, (Float) GLSLHelper.values.get(processor.uniforms.get("temperature")), 1E-6F);
		int[] textures = { mc.func_147110_a().framebufferTexture2, mc.func_147110_a().framebufferTexture3, mc.func_147110_a().framebufferTexture4, mc.func_147110_a().framebufferTexture5 };
		// Units 1 to 4 must hold framebuffer textures 2 to 5, and each frameN uniform must name
		// its unit.
		for (int unit = 1; unit <= 4; unit++) {
			GL13.glActiveTexture(GL13.GL_TEXTURE0 + unit);
			assertEquals(textures[unit - 1], GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D));
			assertEquals(unit, GLSLHelper.values.get(processor.uniforms.get("frame" + unit)));
		}
		// Set back to unit 0 so that later GL calls do not bind into unit 4.
		GL13.glActiveTexture(GL13.GL_TEXTURE0);
	}
}
