/*
 * Beam modes indexed by stack damage, each with a GUI icon path built from its lowercased name.
 */
package cylatec.api;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The beam's modes, by the beam stack's damage value.
 */
public enum BeamType {
	POWER, DARK, LIGHT, ANNIHILATOR;

	private final ResourceLocation icon = new ResourceLocation("mc3", "textures/gui/beams/" + name().toLowerCase() + ".png");

	public static BeamType getType(int damage) {
		// Damage must be 0 to 3; e.g. damage 1 gives DARK.
		return values()[damage];
	}

	public ResourceLocation getIcon(ItemStack stack) {
		return icon;
	}
}
