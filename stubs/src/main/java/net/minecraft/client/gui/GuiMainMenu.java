// Stand-in for the game's main menu.
package net.minecraft.client.gui;

/**
 * Has no buttons, unlike the game's main menu.
 */
public class GuiMainMenu extends GuiScreen {
}
