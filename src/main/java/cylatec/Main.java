/*
 * Mod entry point: at pre-init it stores the logger, opens the network channel, registers the
 * client-bound packet, creates the command pass, registers blocks then items, and last hands over
 * to the side's proxy.
 */
package cylatec;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import cylatec.api.MC3CommandPass;
import cylatec.init.MC3Blocks;
import cylatec.init.MC3Items;
import cylatec.networking.MetroidEntityTesterSetPacket;

import org.apache.logging.log4j.Logger;

@Mod(modid = Main.MODID, name = "MC3", version = "1.0")
public class Main {
	public static final String MODID = "mc3";

	/**
	 * FML injects ClientProxy on the client and CommonProxy on a dedicated server.
	 */
	@SidedProxy(clientSide = "cylatec.client.ClientProxy", serverSide = "cylatec.CommonProxy")
	public static CommonProxy proxy;

	public static Logger logger;
	public static SimpleNetworkWrapper network;

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		logger = event.getModLog();
		network = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
		// Discriminator 0, handled on the client side only.
		network.registerMessage(MetroidEntityTesterSetPacket.Handler.class, MetroidEntityTesterSetPacket.class, 0, Side.CLIENT);
		MC3CommandPass.instance = new MC3CommandPass();
		MC3Blocks.init();
		MC3Items.init();
		// Runs last, so the client setup comes after the shared blocks and items are registered.
		proxy.preInit(event);
	}
}
