// Stand-in for the game's EntityLivingBase: health, equipment (slot 0 held, 1 to 4 armour from boots to helmet),
// body and head rotation.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
	public float field_70760_ar;
	public float field_70761_aq;
	public float field_70759_as;
	private final ItemStack[] equipment = new ItemStack[5];
	private float health = 20F;

	public EntityLivingBase(World world) {
		super(world);
	}

	public float func_110143_aJ() {
		return health;
	}

	public void func_70606_j(float health) {
		// Not clamped; the game clamps health to 0 through the maximum.
		this.health = health;
	}

	public float func_110138_aP() {
		// Fixed; the game reads the max-health attribute.
		return 20F;
	}

	public ItemStack func_70694_bm() {
		return equipment[0];
	}

	public ItemStack func_82169_q(int slot) {
		return equipment[slot + 1];
	}

	public void func_70062_b(int slot, ItemStack stack) {
		equipment[slot] = stack;
	}

	public float func_70079_am() {
		return field_70759_as;
	}

	public boolean func_70608_bn() {
		return false;
	}
}
