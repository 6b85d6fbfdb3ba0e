/*
 * Wraps the world of the entity the client renders from so that it shows only toDetect. Every
 * other block reads as air, with metadata 0 and no tile entity. Metadata and tile entities pass
 * through only at positions that hold the matching block.
 */
package cylatec.world;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockAccess;

/**
 * The viewer's world with only the blocks equal to toDetect in it: every other block is air.
 */
public class ThermalBlockAccess implements IBlockAccess {
	/**
	 * Any block that does not match, which is every block while this is null, reads as air.
	 */
	public Block toDetect;

	private static IBlockAccess world() {
		// Looked up again on every call, so the wrapper follows whichever view entity and world
		// are current.
		return Minecraft.func_71410_x().field_71451_h.field_70170_p;
	}

	@Override
	public Block func_147439_a(int x, int y, int z) {
		Block block = world().func_147439_a(x, y, z);
		return block == toDetect ? block : Blocks.field_150350_a;
	}

	@Override
	public int func_72805_g(int x, int y, int z) {
		// The check goes through the filtered getter, so a non-matching position reports 0 rather
		// than its real metadata.
		return func_147439_a(x, y, z) == toDetect ? world().func_72805_g(x, y, z) : 0;
	}

	@Override
	public TileEntity func_147438_o(int x, int y, int z) {
		return func_147439_a(x, y, z) == toDetect ? world().func_147438_o(x, y, z) : null;
	}
}
