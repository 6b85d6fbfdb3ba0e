/*
 * Server-side proxy whose pre-init hook does nothing; ClientProxy overrides it on the client.
 */
package cylatec;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

/**
 * The server's proxy: the common side has nothing of its own to set up.
 */
public class CommonProxy {
	public void preInit(FMLPreInitializationEvent event) {
	}
}
