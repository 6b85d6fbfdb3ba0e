// Stand-in for the game's GuiScreen: setWorldAndResolution builds the buttons (initGui, then Forge's InitGuiEvent);
// a left click on a button goes to actionPerformed, and Escape closes the screen.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List field_146292_n = new ArrayList();
	protected FontRenderer field_146289_q;

	public void func_146280_a(Minecraft mc, int width, int height) {
		field_146297_k = mc;
		field_146289_q = mc.field_71466_p;
		field_146294_l = width;
		field_146295_m = height;
		// No InitGuiEvent.Pre is posted here, so nothing can cancel the rebuild, unlike Forge.
		field_146292_n.clear();
		func_73866_w_();
		MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
	}

	public void func_73866_w_() {
	}

	public void func_73863_a(int mouseX, int mouseY, float partial) {
		for (Object button : field_146292_n) {
			((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
		}
	}

	public void func_146278_c(int tint) {
		// A flat fill here; the game tiles a background texture.
		func_73734_a(0, 0, field_146294_l, field_146295_m, 0xFF202020);
	}

	protected void func_73864_a(int mouseX, int mouseY, int button) {
		if (button == 0) {
			for (Object o : new ArrayList(field_146292_n)) {
				GuiButton guiButton = (GuiButton) o;
				if (guiButton.func_146116_c(field_146297_k, mouseX, mouseY)) {
					// No click sound or Forge ActionPerformedEvent here, unlike the game.
					func_146284_a(guiButton);
				}
			}
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int button, long time) {
	}

	protected void func_73869_a(char c, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			field_146297_k.func_147108_a(null);
			field_146297_k.func_71381_h();
		}
	}

	public void func_146274_d() {
		if (Mouse.getEventButtonState()) {
			func_73864_a(Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c, field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1, Mouse.getEventButton());
		}
	}

	protected void func_146284_a(GuiButton button) {
	}
}
