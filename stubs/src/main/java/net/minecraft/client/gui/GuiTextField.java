// Stand-in for the game's GuiTextField: a click inside focuses it and one outside unfocuses it; while focused, typing
// appends printable characters and Backspace deletes the last one, if it is enabled; it is drawn while visible.
package net.minecraft.client.gui;

import org.lwjgl.input.Keyboard;

public class GuiTextField extends Gui {
	public int field_146209_f;
	public int field_146210_g;
	public int field_146218_h;
	public int field_146219_i;
	private final FontRenderer font;
	private String text = "";
	private boolean focused;
	private boolean enabled = true;
	private boolean visible = true;

	public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
		this.font = font;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = width;
		field_146219_i = height;
	}

	public String func_146179_b() {
		return text;
	}

	public void func_146180_a(String text) {
		this.text = text;
	}

	public void func_146184_c(boolean enabled) {
		this.enabled = enabled;
	}

	public void func_146189_e(boolean visible) {
		this.visible = visible;
	}

	public boolean func_146206_l() {
		return focused;
	}

	public void func_146192_a(int mouseX, int mouseY, int button) {
		focused = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
	}

	public boolean func_146201_a(char c, int keyCode) {
		if (!focused) {
			return false;
		}
		if (enabled && keyCode == Keyboard.KEY_BACK && !text.isEmpty()) {
			text = text.substring(0, text.length() - 1);
		} else if (enabled && c >= ' ' && c != 127 && c != '\u00a7') {
			// No cursor or length limit here; the game inserts at the cursor and stops at 32
			// characters by default.
			text += c;
		}
		// Always true while focused; the game returns false for a key it does not take.
		return true;
	}

	public void func_146194_f() {
		if (visible) {
			font.func_78276_b(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, enabled ? 0xE0E0E0 : 0x707070);
		}
	}
}
