// Stand-in for the game's MathHelper.
package net.minecraft.util;

public class MathHelper {
	/**
	 * Exact Math.sin; the game reads a 65536-entry table, so results differ slightly.
	 */
	public static float func_76126_a(float value) {
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value) {
		return (float) Math.cos(value);
	}

	public static int func_76128_c(double value) {
		int i = (int) value;
		return value < i ? i - 1 : i;
	}

	public static int func_76141_d(float value) {
		return func_76128_c(value);
	}

	public static int func_76143_f(double value) {
		int i = (int) value;
		return value > i ? i + 1 : i;
	}

	public static float func_76131_a(float value, float min, float max) {
		return value < min ? min : value > max ? max : value;
	}

	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}
}
