// Stand-in for the game's TextureUtil.
package net.minecraft.client.renderer.texture;

import org.lwjgl.opengl.GL11;

public class TextureUtil {
	public static void func_147942_a(int texture) {
		GL11.glDeleteTextures(texture);
	}

	public static void func_147953_a(int[] pixels, int width, int height) {
		int[] row = new int[width];
		for (int y = 0; y < height / 2; y++) {
			System.arraycopy(pixels, y * width, row, 0, width);
			System.arraycopy(pixels, (height - 1 - y) * width, pixels, y * width, width);
			System.arraycopy(row, 0, pixels, (height - 1 - y) * width, width);
		}
	}
}
