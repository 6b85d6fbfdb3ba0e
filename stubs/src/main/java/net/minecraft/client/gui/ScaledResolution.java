// Stand-in for the game's ScaledResolution: the screen in GUI pixels, scaled up while it stays at least 320 by 240.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
	private final int width;
	private final int height;

	public ScaledResolution(Minecraft mc, int displayWidth, int displayHeight) {
		int limit = mc.field_71474_y.field_74335_Z == 0 ? 1000 : mc.field_71474_y.field_74335_Z;
		int scale = 1;
		while (scale < limit && displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) {
			scale++;
		}
		// Skips the game's step down from an odd scale under the Unicode font.
		width = (displayWidth + scale - 1) / scale;
		height = (displayHeight + scale - 1) / scale;
	}

	public int func_78326_a() {
		return width;
	}

	public int func_78328_b() {
		return height;
	}
}
