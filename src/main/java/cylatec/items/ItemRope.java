/*
 * Rope placement state kept in statics on the client: each use on a block flips mode, and turning
 * it on records the exact point hit.
 */
package cylatec.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A rope. On the client, a use on a block starts the rope's preview at the point hit and the next use ends it.
 */
public class ItemRope extends Item {
	public static boolean mode = false;
	public static double x;
	public static double y;
	public static double z;
	public static double slack = 1D;

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int blockX, int blockY, int blockZ, int side, float hitX, float hitY, float hitZ) {
		// Only the client changes state; a use on the server changes nothing.
		if (world.field_72995_K) {
			mode = !mode;
			if (mode) {
				x = blockX + hitX;
				y = blockY + hitY;
				z = blockZ + hitZ;
			}
		}
		// Returns true on both sides, so every use counts as handled.
		return true;
	}
}
