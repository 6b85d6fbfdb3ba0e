/*
 * Client-side setup run from Main's pre-init: it reads the config, builds the visors, registers
 * the visor key, the event handler on both the Forge and FML buses, a resource-reload listener and
 * the door renderer. Settings live in static fields that readSettings refreshes at start-up and
 * again whenever the mod's config screen saves. The config must exist before readSettings runs.
 */
package cylatec.client;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import cylatec.CommonProxy;
import cylatec.Main;
import cylatec.api.VisorType;
import cylatec.client.renderers.tileentity.TileEntityDoorRenderer;
import cylatec.tileentity.TileEntityDoor;

import extendedshaders.api.PostProcessor;
import extendedshaders.api.ShaderData;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IReloadableResourceManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;

import org.lwjgl.input.Keyboard;

public class ClientProxy extends CommonProxy {
	public static VisorType combat;
	public static VisorType thermal;
	public static VisorType xray;
	public static VisorType echo;
	public static VisorType command;
	public static VisorType darkv;
	/**
	 * The order in which the visor key goes through the visors.
	 */
	public static VisorType[] visors;
	/**
	 * Defaults to V and is listed under the mod's own category on the controls screen.
	 */
	public static final KeyBinding visorKey = new KeyBinding("key.mc3.visor", Keyboard.KEY_V, "key.categories.mc3");
	/**
	 * The instance bound to TileEntityDoor in preInit.
	 */
	public static TileEntityDoorRenderer doorRenderer;

	/**
	 * Holds the client category; created in preInit before readSettings, which reads it.
	 */
	public static Configuration config;
	public static boolean renderHUD;
	public static boolean rescaleHUD;
	public static float hudopa;
	public static int maxenergy;
	public static boolean renderRadar;
	public static int radarRconf;
	public static int radarDconf;
	public static int radarW;
	public static boolean serverButton;
	public static String serverName;
	public static String serverAddress;
	public static String[] serverMods;

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		// Must come first, because readSettings reads from config.
		config = new Configuration(event.getSuggestedConfigurationFile());
		readSettings();
		combat = new VisorType("combat", null, null, null);
		// Thermal is the only visor given a fragment shader and a post-processor; every other
		// visor passes null for both.
		thermal = new VisorType("thermal", "thermal", new ShaderData(new ResourceLocation("mc3", "shaders/thermalUniforms.txt"), new ResourceLocation("mc3", "shaders/thermalCode.txt"), "temperature"), new PostProcessor(new ResourceLocation("mc3", "shaders/thermalPost.txt"), "temperature", "frame1", "frame2", "frame3", "frame4"));
		xray = new VisorType("xray", "xray", null, null);
		echo = new VisorType("echo", "echo", null, null);
		command = new VisorType("command", "command", null, null);
		darkv = new VisorType("dark", "dark", null, null);
		visors = new VisorType[] { combat, thermal, xray, echo, command, darkv };
		ClientRegistry.registerKeyBinding(visorKey);
		MetroidClientEventHandler handler = new MetroidClientEventHandler();
		// Registered on both buses, because Forge events and FML events are posted on separate
		// buses.
		MinecraftForge.EVENT_BUS.register(handler);
		FMLCommonHandler.instance().bus().register(handler);
		// The proxy itself listens for config changes, through onConfigChanged.
		FMLCommonHandler.instance().bus().register(this);
		((IReloadableResourceManager) Minecraft.func_71410_x().func_110442_L()).func_110542_a(new MetroidClientEventHandler.ReloadListener());
		// Binds the renderer and keeps it in doorRenderer in one step.
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityDoor.class, doorRenderer = new TileEntityDoorRenderer());
	}

	/**
	 * Reads the client settings, the missing ones at their defaults, and saves them.
	 */
	public static void readSettings() {
		// Each get adds its key with the default when the key is absent, so the save at the end
		// writes a complete file.
		renderHUD = config.get("client", "renderHUD", true).getBoolean();
		rescaleHUD = config.get("client", "rescaleHUD", false).getBoolean();
		hudopa = (float) config.get("client", "hudopa", 1D).getDouble();
		maxenergy = config.get("client", "maxenergy", 14).getInt();
		renderRadar = config.get("client", "renderRadar", true).getBoolean();
		radarRconf = config.get("client", "radarRconf", 16).getInt();
		radarDconf = config.get("client", "radarDconf", 8).getInt();
		radarW = config.get("client", "radarW", 30).getInt();
		serverButton = config.get("client", "serverButton", true).getBoolean();
		serverName = config.get("client", "serverName", "MC3 Server").getString();
		serverAddress = config.get("client", "serverAddress", "localhost").getString();
		// Defaults to needing only this mod, so GUIServerButton is enabled on a fresh config.
		serverMods = config.get("client", "serverMods", new String[] { Main.MODID }).getStringList();
		// Writes back any defaults that the gets above have just added.
		config.save();
	}

	@SubscribeEvent
	public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
		// The event fires for every mod's config screen, and only this mod's reloads the settings.
		if (event.modID.equals(Main.MODID)) {
			readSettings();
		}
	}
}
