/*
 * Ship entity, 4 wide and 2 tall, that other entities collide with.
 */
package cylatec.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * The player's ship, which other entities collide with.
 */
public class EntityMetroidShip extends Entity {
	public EntityMetroidShip(World world) {
		super(world);
		func_70105_a(4F, 2F);
	}

	@Override
	public AxisAlignedBB func_70046_E() {
		// Returning its own bounding box is what makes it solid to other entities.
		return field_70121_D;
	}
}
