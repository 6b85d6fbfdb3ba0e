// Stand-in for the game's EntityLiving: a mob, which may be leashed to another entity.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
	public Entity field_110168_bw;

	public EntityLiving(World world) {
		super(world);
	}

	public boolean func_110167_bD() {
		return field_110168_bw != null;
	}

	public Entity func_110166_bE() {
		return field_110168_bw;
	}
}
