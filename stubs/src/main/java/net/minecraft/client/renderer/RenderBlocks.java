// Stand-in for the game's RenderBlocks: a block is a cube, and each face that borders another block in blockAccess
// is added to the Tessellator.
package net.minecraft.client.renderer;

import net.minecraft.block.Block;
import net.minecraft.world.IBlockAccess;

public class RenderBlocks {
	private static final int[][] NEIGHBOURS = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
	public IBlockAccess field_147845_a;

	public boolean func_147805_b(Block block, int x, int y, int z) {
		boolean rendered = false;
		for (int side = 0; side < 6; side++) {
			int[] n = NEIGHBOURS[side];
			// Culls only against the same block; the game culls against any opaque neighbour.
			if (field_147845_a.func_147439_a(x + n[0], y + n[1], z + n[2]) != block) {
				Tessellator.field_78398_a.addFace(new double[] { x, y, z }, new double[] { x + 1, y + 1, z + 1 }, side);
				rendered = true;
			}
		}
		return rendered;
	}
}
