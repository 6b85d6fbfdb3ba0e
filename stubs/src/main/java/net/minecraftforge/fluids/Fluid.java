// Stand-in for Forge's Fluid: a named fluid with its temperature in kelvin (295 unless set) and its block.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;

public class Fluid {
	private final String name;
	private int temperature = 295;
	private Block block;

	public Fluid(String name) {
		// Keeps the name's case, whereas Forge lowercases it.
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Fluid setTemperature(int temperature) {
		this.temperature = temperature;
		return this;
	}

	public int getTemperature() {
		return temperature;
	}

	public Fluid setBlock(Block block) {
		this.block = block;
		return this;
	}

	public Block getBlock() {
		return block;
	}
}
