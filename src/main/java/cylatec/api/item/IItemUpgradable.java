/*
 * Items whose stacks carry named upgrades, checked one name at a time.
 */
package cylatec.api.item;

import net.minecraft.item.ItemStack;

public interface IItemUpgradable {
	boolean hasUpgrade(ItemStack stack, String name);
}
