// Stand-in for Forge's ItemTooltipEvent: posted with the lines of an item's tooltip, which handlers may add to.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Lacks Forge's player and advanced-tooltip fields.
 */
public class ItemTooltipEvent extends Event {
	public final ItemStack itemStack;
	public final List<String> toolTip;

	public ItemTooltipEvent(ItemStack itemStack, List<String> toolTip) {
		this.itemStack = itemStack;
		this.toolTip = toolTip;
	}
}
