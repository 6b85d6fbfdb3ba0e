// Stand-in for the game's Options screen.
package net.minecraft.client.gui;

/**
 * Has no buttons or settings, unlike the game's Options screen.
 */
public class GuiOptions extends GuiScreen {
}
