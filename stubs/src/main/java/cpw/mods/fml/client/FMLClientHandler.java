// Stand-in for FML's FMLClientHandler. Connecting to a server is the game's part, which is not rebuilt: the stand-in
// records the server it was asked to join.
package cpw.mods.fml.client;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.ServerData;

public class FMLClientHandler {
	private static final FMLClientHandler INSTANCE = new FMLClientHandler();
	public ServerData connected;

	public static FMLClientHandler instance() {
		return INSTANCE;
	}

	/**
	 * parent is unused here; FML hands it to the connecting screen it opens.
	 */
	public void connectToServer(GuiScreen parent, ServerData server) {
		connected = server;
	}
}
