/*
 * Static NBT readers for the arm cannon's upgrades, missile counts and hypermode flags.
 */
package cylatec.items;

import cylatec.api.item.IItemUpgradable;
import cylatec.utils.Util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The arm cannon. Its damage value is its BeamType; upgrades, missiles and hypermode state are in the stack's NBT.
 */
public class Beam extends Item implements IItemUpgradable {
	@Override
	public boolean hasUpgrade(ItemStack stack, String name) {
		return Util.getTag(stack).func_74767_n(name);
	}

	public static int getMissiles(ItemStack stack) {
		// Absent keys read as 0 or false, so a fresh stack has no missiles and a capacity of 0.
		return Util.getTag(stack).func_74762_e("missiles");
	}

	public static int getMaxMissiles(ItemStack stack) {
		return Util.getTag(stack).func_74762_e("maxMissiles");
	}

	public static boolean getHyper(ItemStack stack) {
		return Util.getTag(stack).func_74767_n("hyper");
	}

	public static boolean getPhazon(ItemStack stack) {
		return Util.getTag(stack).func_74767_n("phazon");
	}
}
