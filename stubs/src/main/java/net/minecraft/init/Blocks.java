// Stand-in for the game's Blocks: the few that the mod and the launcher's world name.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Blocks {
	public static final Block field_150350_a = new Block(Material.field_151579_a);
	public static final Block field_150348_b = new Block(Material.field_151576_e);
	public static final Block field_150355_j = new Block(Material.field_151586_h);
	public static final Block field_150353_l = new Block(Material.field_151587_i);
	public static final Block field_150488_af = new Block(Material.field_151594_q);
}
