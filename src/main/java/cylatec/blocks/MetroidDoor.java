/*
 * Stone door block that gives each placed instance a TileEntityDoor, whose renderer draws it.
 */
package cylatec.blocks;

import cylatec.tileentity.TileEntityDoor;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A door, drawn by its tile entity's renderer.
 */
public class MetroidDoor extends Block {
	public MetroidDoor() {
		super(Material.field_151576_e);
	}

	@Override
	public boolean hasTileEntity(int metadata) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, int metadata) {
		// A new tile entity for each placement, whatever the metadata.
		return new TileEntityDoor();
	}
}
