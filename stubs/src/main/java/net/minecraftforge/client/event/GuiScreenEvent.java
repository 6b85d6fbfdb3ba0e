// Stand-in for Forge's GuiScreenEvent: posted when a screen has built its buttons.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;

public class GuiScreenEvent extends Event {
	public final GuiScreen gui;

	public GuiScreenEvent(GuiScreen gui) {
		this.gui = gui;
	}

	public static class InitGuiEvent extends GuiScreenEvent {
		public List buttonList;

		public InitGuiEvent(GuiScreen gui, List buttonList) {
			super(gui);
			this.buttonList = buttonList;
		}

		public static class Post extends InitGuiEvent {
			public Post(GuiScreen gui, List buttonList) {
				super(gui, buttonList);
			}
		}
	}
}
