// Stand-in for the game's Gui: rectangles, textured rectangles and strings, drawn through the Tessellator and the
// FontRenderer.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.opengl.GL11;

public class Gui {
	public static void func_73734_a(int left, int top, int right, int bottom, int colour) {
		Tessellator t = Tessellator.field_78398_a;
		GL11.glEnable(GL11.GL_BLEND);
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		GL11.glColor4f((colour >> 16 & 255) / 255F, (colour >> 8 & 255) / 255F, (colour & 255) / 255F, (colour >>> 24) / 255F);
		// Corners are not reordered here, unlike the game, which swaps them so that any two
		// corners work.
		t.func_78382_b();
		t.func_78377_a(left, bottom, 0D);
		t.func_78377_a(right, bottom, 0D);
		t.func_78377_a(right, top, 0D);
		t.func_78377_a(left, top, 0D);
		t.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_BLEND);
	}

	public void func_73729_b(int x, int y, int u, int v, int width, int height) {
		float f = 1F / 256F;
		Tessellator t = Tessellator.field_78398_a;
		t.func_78382_b();
		t.func_78374_a(x, y + height, 0D, u * f, (v + height) * f);
		t.func_78374_a(x + width, y + height, 0D, (u + width) * f, (v + height) * f);
		t.func_78374_a(x + width, y, 0D, (u + width) * f, v * f);
		t.func_78374_a(x, y, 0D, u * f, v * f);
		t.func_78381_a();
	}

	public void func_73731_b(FontRenderer font, String text, int x, int y, int colour) {
		// Draws with no shadow, unlike the game, which draws this string with a shadow.
		font.func_78276_b(text, x, y, colour);
	}

	public void func_73732_a(FontRenderer font, String text, int x, int y, int colour) {
		font.func_78276_b(text, x - font.func_78256_a(text) / 2, y, colour);
	}
}
