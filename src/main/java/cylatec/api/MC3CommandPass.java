/*
 * Single shared instance that answers questions about a player's equipment.
 */
package cylatec.api;

import cylatec.api.item.IMetroidArmor;
import cylatec.armor.MetroidArmorHelper;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class MC3CommandPass {
	/**
	 * Set by the mod at pre-init.
	 */
	public static MC3CommandPass instance;

	/**
	 * Whether the player carries a phazon enhancement device: the "ped" upgrade of a Metroid chest piece.
	 */
	public boolean hasPED(EntityPlayer player) {
		// Armor slot 2 holds the chest piece; isMetroidArmor rejects an empty slot, so the cast
		// after it holds.
		ItemStack chest = player.func_82169_q(2);
		return MetroidArmorHelper.isMetroidArmor(chest) && ((IMetroidArmor) chest.func_77973_b()).hasUpgrade(chest, "ped");
	}
}
