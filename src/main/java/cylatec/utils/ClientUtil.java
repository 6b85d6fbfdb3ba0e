/*
 * Client rendering helpers: a check for whether the player holds the beam item, and a rope drawn
 * as untextured strips of quads.
 */
package cylatec.utils;

import cylatec.init.MC3Items;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class ClientUtil {
	public static boolean isHoldingBeam(EntityPlayer player) {
		ItemStack stack = player.func_70694_bm();
		// The held stack is null for an empty hand, so that case is checked before the item is
		// read.
		return stack != null && stack.func_77973_b() == MC3Items.beam;
	}

	/**
	 * Draws a rope from (x, y, z) to (x + dx, y + dy, z + dz) as 16 segments that sag in a parabola, slack blocks deep
	 * in the middle.
	 */
	public static void renderRope(double x, double y, double z, double dx, double dy, double dz, double slack) {
		Tessellator t = Tessellator.field_78398_a;
		// Texturing is switched off only around the rope draw and switched back on afterwards, so
		// later draws still get textures.
		GL11.glDisable(GL11.GL_TEXTURE_2D);
		t.func_78382_b();
		for (int i = 0; i < 16; i++) {
			double a = i / 16D;
			double b = (i + 1) / 16D;
			// 4·slack·a·(1−a) is 0 at both ends and slack at the middle. For example, slack 2 at i
			// = 4 (a = 0.25) sags 4·2·0.25·0.75 = 1.5 blocks.
			double sagA = 4D * slack * a * (1D - a);
			double sagB = 4D * slack * b * (1D - b);
			t.func_78377_a(x + dx * a, y + dy * a - sagA, z + dz * a);
			t.func_78377_a(x + dx * b, y + dy * b - sagB, z + dz * b);
			// The upper pair of vertices sits 0.05 above the lower pair, so each segment becomes a
			// thin quad. The 16 segments give 64 vertices.
			t.func_78377_a(x + dx * b, y + dy * b - sagB + 0.05D, z + dz * b);
			t.func_78377_a(x + dx * a, y + dy * a - sagA + 0.05D, z + dz * a);
		}
		t.func_78381_a();
		GL11.glEnable(GL11.GL_TEXTURE_2D);
	}
}
