// Stand-in for the game's AbstractClientPlayer: a player drawn on this client, with its cape when it has one.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {
	public ResourceLocation field_110313_e;

	public AbstractClientPlayer(World world) {
		super(world);
	}

	public boolean func_152122_n() {
		return field_110313_e != null;
	}
}
