/*
 * Suit pieces: upgradable items that also report whether they give water breathing.
 */
package cylatec.api.item;

import net.minecraft.item.ItemStack;

public interface IMetroidArmor extends IItemUpgradable {
	boolean waterBreathing(ItemStack stack);
}
