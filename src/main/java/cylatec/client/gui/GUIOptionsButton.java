/*
 * Options-screen button that opens the game's config screen on the mod's client category.
 */
package cylatec.client.gui;

import cpw.mods.fml.client.config.GuiConfig;

import cylatec.Main;
import cylatec.client.ClientProxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraftforge.common.config.ConfigElement;

/**
 * The Options screen's button that opens the mod's client settings.
 */
public class GUIOptionsButton extends GuiButton {
	public GUIOptionsButton() {
		// Id 21, 150 wide and 20 high; position and label are set by whoever adds it.
		super(21, 0, 0, 150, 20, "");
	}

	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		// The parent's check passes only for a press inside an enabled, visible button.
		if (!super.func_146116_c(mc, mouseX, mouseY)) {
			return false;
		}
		// The current screen becomes the parent that the config screen returns to, and the
		// button's label becomes its title.
		mc.func_147108_a(new GuiConfig(mc.field_71462_r, new ConfigElement(ClientProxy.config.getCategory("client")).getChildElements(), Main.MODID, false, false, field_146126_j));
		return true;
	}
}
