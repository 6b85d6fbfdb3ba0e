// Stand-in for FML's GameRegistry: keeps the registered blocks, whose icons the launcher stitches; items and tile
// entities need no more than their registration here.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class GameRegistry {
	public static final List<Block> blocks = new ArrayList<Block>();

	public static Block registerBlock(Block block, String name) {
		blocks.add(block);
		return block;
	}

	/**
	 * Items and tile entities are dropped here; FML records both.
	 */
	public static void registerItem(Item item, String name) {
	}

	public static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {
	}
}
