/*
 * Main-menu button that joins the server named in the client settings; checkMods labels it and
 * turns it off when a mod the server needs is not loaded.
 */
package cylatec.client.gui;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.Loader;

import cylatec.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.multiplayer.ServerData;

/**
 * The main menu's button that joins the mod's server, named and addressed by the client settings.
 */
public class GUIServerButton extends GuiButton {
	public GUIServerButton() {
		// Id 20, 200 wide and 20 high; its label comes from checkMods.
		super(20, 0, 0, 200, 20, "");
	}

	/**
	 * Labels the button with the server's name, and enables it only when every mod that the server needs is loaded.
	 */
	public void checkMods() {
		field_146126_j = ClientProxy.serverName;
		// Starts enabled and any absent mod turns it off; e.g. serverMods {mc3, foo} with foo not
		// loaded leaves it disabled.
		field_146124_l = true;
		for (String mod : ClientProxy.serverMods) {
			if (!Loader.isModLoaded(mod)) {
				field_146124_l = false;
			}
		}
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		// The parent's check fails for a disabled button, so an unready button never connects.
		if (!super.func_146116_c(mc, mouseX, mouseY)) {
			return false;
		}
		// Connects with a ServerData built from the current name and address settings.
		FMLClientHandler.instance().connectToServer(mc.field_71462_r, new ServerData(ClientProxy.serverName, ClientProxy.serverAddress));
		return true;
	}
}
