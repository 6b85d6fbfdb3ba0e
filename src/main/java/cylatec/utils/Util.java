/*
 * Holds item-tag access and a heat scan around a player. getMaxDanger visits every block in a cube
 * of half-size max around the player's interpolated position. It keeps only the blocks whose
 * centres fall in the distance shell from min to max. For each of those it scales getHeat's
 * clamped value by a linear falloff, and it returns the largest result, or 0 when nothing nearby
 * is hot.
 */
package cylatec.utils;

import cylatec.api.data.BlockRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

public class Util {
	/**
	 * The partial tick of the morphed player's render in progress.
	 */
	public static float partial;

	/**
	 * The stack's NBT, or an empty one.
	 */
	public static NBTTagCompound getTag(ItemStack stack) {
		// Only a stack that has a tag returns it. Otherwise a new empty compound is returned,
		// which is not attached to the stack, so writes to it are lost.
		return stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
	}

	/**
	 * The greatest danger, 0 to 1, of the blocks from min to max blocks away from the player's interpolated position. A
	 * block's danger is its heat: its heatedBlocks temperature, or its fluid's as (T - 300) / 1000. It falls off from
	 * full at min to 1 / (max - min + 1) at max.
	 */
	public static float getMaxDanger(EntityPlayer player, int min, int max, float partial) {
		// Interpolates between the last and the current tick's position. For example, previous x
		// 10, current x 11 and partial 0.25 give 10.25.
		double x = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partial;
		double y = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partial;
		double z = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partial;
		float danger = 0F;
		// The cube bounds are floor(position) ± max on each axis, so the whole max-radius sphere
		// fits inside the cube.
		for (int bX = MathHelper.func_76128_c(x) - max; bX <= MathHelper.func_76128_c(x) + max; bX++) {
			for (int bY = MathHelper.func_76128_c(y) - max; bY <= MathHelper.func_76128_c(y) + max; bY++) {
				for (int bZ = MathHelper.func_76128_c(z) - max; bZ <= MathHelper.func_76128_c(z) + max; bZ++) {
					// The distance is measured to the block's centre, hence the 0.5 offsets.
					double distance = MathHelper.func_76133_a((bX + 0.5D - x) * (bX + 0.5D - x) + (bY + 0.5D - y) * (bY + 0.5D - y) + (bZ + 0.5D - z) * (bZ + 0.5D - z));
					if (distance >= min && distance <= max) {
						// With min 2 and max 5, a block at distance 2 gets (6−2)/4 = 1, at 3.5
						// gets 0.625 and at 5 gets 0.25.
						float falloff = (float) (max + 1 - distance) / (max + 1 - min);
						danger = Math.max(danger, getHeat(player.field_70170_p.func_147439_a(bX, bY, bZ)) * falloff);
					}
				}
			}
		}
		return danger;
	}

	private static float getHeat(Block block) {
		Fluid fluid = FluidRegistry.lookupFluidForBlock(block);
		// A heatedBlocks entry takes precedence over any fluid temperature. A fluid at 800 gives
		// (800−300)/1000 = 0.5, while one at 300 or below gives 0 or less. Blocks that are neither
		// give 0.
		float heat = BlockRegistry.heatedBlocks.containsKey(block) ? BlockRegistry.heatedBlocks.get(block) : fluid != null ? (fluid.getTemperature() - 300) / 1000F : 0F;
		// Clamps the heat to 0–1, so no block's danger can go past 1 or below 0.
		return MathHelper.func_76131_a(heat, 0F, 1F);
	}
}
