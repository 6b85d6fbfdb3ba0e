/*
 * Sends the click through the screen's own click method at the button's stored x and y, so the
 * screen's hit test picks the button.
 */
package net.minecraft.client.gui;

import java.util.List;

/** A screen's button list, and a left click on a button as the game's mouse input gives it. */
public class Clicks {
	public static List<GuiButton> buttons(GuiScreen screen) {
		return screen.field_146292_n;
	}

	public static void click(GuiScreen screen, GuiButton button) {
		screen.func_73864_a(button.field_146128_h, button.field_146129_i, 0);
	}
}
