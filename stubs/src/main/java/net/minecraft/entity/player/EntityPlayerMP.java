// Stand-in for the game's EntityPlayerMP: a player as the server sees it, to which it sends messages.
package net.minecraft.entity.player;

import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public EntityPlayerMP(World world) {
		super(world);
	}
}
