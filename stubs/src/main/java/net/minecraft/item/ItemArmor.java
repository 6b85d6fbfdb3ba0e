// Stand-in for the game's ItemArmor: armour for one slot (0 helmet, 1 chest, 2 legs, 3 boots).
package net.minecraft.item;

public class ItemArmor extends Item {
	public enum ArmorMaterial {
		DIAMOND
	}

	public final int field_77881_a;

	/**
	 * Ignores material and renderIndex, and sets no durability.
	 */
	public ItemArmor(ArmorMaterial material, int renderIndex, int armorType) {
		field_77881_a = armorType;
	}
}
