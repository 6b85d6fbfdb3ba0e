// Stand-in for the game's Block: its material, its icons, its collision box (a full cube when the material is solid)
// and, through Forge, its tile entity.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Block {
	public final Material field_149764_J;

	public Block(Material material) {
		field_149764_J = material;
	}

	/**
	 * Empty here; the game's version registers the icon named by the block's texture name.
	 */
	public void func_149651_a(IIconRegister register) {
	}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return field_149764_J.func_76220_a() ? AxisAlignedBB.func_72330_a(x, y, z, x + 1, y + 1, z + 1) : null;
	}

	public boolean hasTileEntity(int metadata) {
		return false;
	}

	public TileEntity createTileEntity(World world, int metadata) {
		return null;
	}
}
