/*
 * Suit armor item on the diamond material; every piece reads named upgrade flags from its stack's
 * NBT, and only the helmet gives water breathing.
 */
package cylatec.armor;

import cylatec.api.item.IMetroidArmor;
import cylatec.utils.Util;

import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;

/**
 * A piece of the suit. Its upgrades are booleans in the stack's NBT, by name.
 */
public class MetroidArmor extends ItemArmor implements IMetroidArmor {
	public MetroidArmor(int armorType) {
		// Render index 0; armorType runs 0 to 3 from helmet to boots, as MC3Items passes it.
		super(ArmorMaterial.DIAMOND, 0, armorType);
	}

	@Override
	public boolean hasUpgrade(ItemStack stack, String name) {
		// An absent key reads as false, so a fresh stack has no upgrades.
		return Util.getTag(stack).func_74767_n(name);
	}

	/**
	 * The helmet seals the suit.
	 */
	@Override
	public boolean waterBreathing(ItemStack stack) {
		return field_77881_a == 0;
	}

	/**
	 * The suit is drawn by its own model, not on the player's.
	 */
	public boolean usesModel() {
		return true;
	}
}
