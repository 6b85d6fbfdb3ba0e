// Stand-in for the game's Frustrum. There is no renderer to clip against, so every box counts as in view.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.AxisAlignedBB;

public class Frustrum {
	public void func_78547_a(double x, double y, double z) {
	}

	public boolean func_78546_a(AxisAlignedBB box) {
		return true;
	}
}
