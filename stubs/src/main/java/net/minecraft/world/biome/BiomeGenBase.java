// Stand-in for the game's BiomeGenBase: a temperature that falls with height above sea level.
package net.minecraft.world.biome;

public class BiomeGenBase {
	public float field_76750_F;

	public BiomeGenBase(float temperature) {
		field_76750_F = temperature;
	}

	public float func_150564_a(int x, int y, int z) {
		// Omits the game's x-z noise term.
		return y > 64 ? field_76750_F - (y - 64) * 0.05F / 30F : field_76750_F;
	}
}
