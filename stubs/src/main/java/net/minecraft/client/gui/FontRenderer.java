// Stand-in for the game's FontRenderer, with no glyphs: every character is 6 pixels wide, and each string drawn is
// recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
	public final List<String> drawn = new ArrayList<String>();

	public int func_78256_a(String text) {
		// Counts formatting codes as characters, while the game gives them no width.
		return text == null ? 0 : text.length() * 6;
	}

	public int func_78276_b(String text, int x, int y, int colour) {
		drawn.add(text);
		return x + func_78256_a(text);
	}
}
