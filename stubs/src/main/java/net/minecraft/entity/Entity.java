// Stand-in for the game's Entity: position, motion history, rotation, size and box, flags, world and UUID.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70169_q;
	public double field_70167_r;
	public double field_70166_s;
	public double field_70142_S;
	public double field_70137_T;
	public double field_70136_U;
	public float field_70177_z;
	public float field_70125_A;
	public float field_70141_P;
	public float field_70140_Q;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public final AxisAlignedBB field_70121_D = AxisAlignedBB.func_72330_a(0D, 0D, 0D, 0D, 0D, 0D);
	public Entity field_70153_n;
	public boolean field_70158_ak;
	public UUID field_96093_i = UUID.randomUUID();
	private int flags;

	public Entity(World world) {
		field_70170_p = world;
		func_70107_b(0D, 0D, 0D);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70142_S = field_70169_q = x;
		field_70137_T = field_70167_r = y;
		field_70136_U = field_70166_s = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/**
	 * The box starts at y; the game lowers it by the entity's yOffset and adds ySize, which this
	 * stub lacks.
	 */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float half = field_70130_N / 2F;
		field_70121_D.func_72324_b(x - half, y, z - half, x + half, y + field_70131_O, z + half);
	}

	protected void func_70105_a(float width, float height) {
		field_70130_N = width;
		field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70029_a(World world) {
		field_70170_p = world;
	}

	public AxisAlignedBB func_70046_E() {
		return null;
	}

	public boolean func_70083_f(int flag) {
		return (flags & 1 << flag) != 0;
	}

	public void func_70052_a(int flag, boolean set) {
		flags = set ? flags | 1 << flag : flags & ~(1 << flag);
	}

	public boolean func_70093_af() {
		return func_70083_f(1);
	}

	public boolean func_82150_aj() {
		return func_70083_f(5);
	}

	/**
	 * Omits the game's renderDistanceWeight factor on the range.
	 */
	public boolean func_145770_h(double x, double y, double z) {
		double dx = field_70165_t - x;
		double dy = field_70163_u - y;
		double dz = field_70161_v - z;
		AxisAlignedBB box = field_70121_D;
		double range = (box.field_72336_d - box.field_72340_a + box.field_72337_e - box.field_72338_b + box.field_72334_f - box.field_72339_c) / 3D * 64D;
		return dx * dx + dy * dy + dz * dz < range * range;
	}

	public UUID func_110124_au() {
		return field_96093_i;
	}
}
