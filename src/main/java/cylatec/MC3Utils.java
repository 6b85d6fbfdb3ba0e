/*
 * Client-only helper that finds where the ship can land ahead of the player by scanning one block
 * column downward.
 */
package cylatec;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class MC3Utils {
	/**
	 * Where the player's ship would land the given distance out along the player's heading: the centre of the top of
	 * the highest solid block in that column, from the player's height plus the distance down. Null when the column
	 * has none.
	 */
	@SideOnly(Side.CLIENT)
	public static double[] getDistantSpawnCoords(double distance) {
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		World world = player.field_70170_p;
		// Turns yaw from degrees to radians; the heading in x and z is then (-sin yaw, cos yaw).
		float yaw = player.field_70177_z * (float) Math.PI / 180F;
		int x = MathHelper.func_76128_c(player.field_70165_t - MathHelper.func_76126_a(yaw) * distance);
		int z = MathHelper.func_76128_c(player.field_70161_v + MathHelper.func_76134_b(yaw) * distance);
		// Starts the distance above the player and stops before y 0; e.g. a player at y 64.3 with
		// distance 10 starts at y 74.
		for (int y = MathHelper.func_76128_c(player.field_70163_u + distance); y > 0; y--) {
			// A block with a non-null collision box counts as solid, and y is then the top face of
			// that block.
			if (world.func_147439_a(x, y - 1, z).func_149668_a(world, x, y - 1, z) != null) {
				return new double[] { x + 0.5D, y, z + 0.5D };
			}
		}
		return null;
	}
}
