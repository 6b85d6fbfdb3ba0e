/*
 * Static NBT readers for a suit piece's energy and tank count.
 */
package cylatec.armor;

import cylatec.utils.Util;

import net.minecraft.item.ItemStack;

/**
 * A suit piece's energy and energy tanks, of 100 each, in the stack's NBT.
 */
public class MetroidArmorHelper {
	public static boolean isMetroidArmor(ItemStack stack) {
		// Checks for null first, so an empty slot gives false.
		return stack != null && stack.func_77973_b() instanceof MetroidArmor;
	}

	public static float getEnergy(ItemStack stack) {
		return Util.getTag(stack).func_74760_g("energy");
	}

	public static int getEnergyTanks(ItemStack stack) {
		return Util.getTag(stack).func_74762_e("tanks");
	}

	public static int getMaxEnergy(ItemStack stack) {
		// Capacity is 100 per tank; e.g. 3 tanks give 300, and a stack with no tanks gives 0.
		return getEnergyTanks(stack) * 100;
	}
}
