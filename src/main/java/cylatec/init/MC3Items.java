/*
 * Creates and registers the beam, the rope and the four suit pieces during pre-init, keeping each
 * in a static field.
 */
package cylatec.init;

import cpw.mods.fml.common.registry.GameRegistry;

import cylatec.armor.MetroidArmor;
import cylatec.items.Beam;
import cylatec.items.ItemRope;

import net.minecraft.item.Item;

public class MC3Items {
	public static Item beam;
	public static Item rope;
	public static MetroidArmor helmet;
	public static MetroidArmor chestplate;
	public static MetroidArmor leggings;
	public static MetroidArmor boots;

	public static void init() {
		GameRegistry.registerItem(beam = new Beam(), "beam");
		GameRegistry.registerItem(rope = new ItemRope(), "rope");
		// armorType 0 to 3 is helmet, chest, legs, boots; 0 is the type
		// MetroidArmor.waterBreathing checks for.
		GameRegistry.registerItem(helmet = new MetroidArmor(0), "helmet");
		GameRegistry.registerItem(chestplate = new MetroidArmor(1), "chestplate");
		GameRegistry.registerItem(leggings = new MetroidArmor(2), "leggings");
		GameRegistry.registerItem(boots = new MetroidArmor(3), "boots");
	}
}
