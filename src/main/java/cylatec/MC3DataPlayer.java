/*
 * Player view of the shared per-entity store; get only casts, which holds because MC3Data.get
 * builds this subclass for every EntityPlayer.
 */
package cylatec;

import net.minecraft.entity.player.EntityPlayer;

/**
 * The mod's state for one player: morph ball, screw attack, speed booster charge (full at 100), hypermode and its
 * phazon (0 to 1).
 */
public class MC3DataPlayer extends MC3Data {
	public boolean morph;
	public boolean screw;
	public int boost;
	public HyperType hyperType = HyperType.NONE;
	public float phazon;

	public static MC3DataPlayer get(EntityPlayer player) {
		return (MC3DataPlayer) MC3Data.get(player);
	}
}
