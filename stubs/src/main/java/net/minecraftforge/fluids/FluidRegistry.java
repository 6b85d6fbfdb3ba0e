// Stand-in for Forge's FluidRegistry: the registered fluids, the game's water and lava among them, by name and block.
package net.minecraftforge.fluids;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class FluidRegistry {
	private static final Map<String, Fluid> fluids = new HashMap<String, Fluid>();
	public static final Fluid WATER = new Fluid("water").setBlock(Blocks.field_150355_j);
	public static final Fluid LAVA = new Fluid("lava").setBlock(Blocks.field_150353_l).setTemperature(1300);

	static {
		registerFluid(WATER);
		registerFluid(LAVA);
	}

	public static boolean registerFluid(Fluid fluid) {
		if (fluids.containsKey(fluid.getName())) {
			return false;
		}
		fluids.put(fluid.getName(), fluid);
		return true;
	}

	public static Fluid lookupFluidForBlock(Block block) {
		for (Fluid fluid : fluids.values()) {
			if (fluid.getBlock() == block) {
				return fluid;
			}
		}
		return null;
	}
}
