// Stand-in for the game's RenderGlobal, with no chunk renderers to clip: records each outlined box with its colour.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.culling.Frustrum;
import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
	public static final List<Object[]> outlines = new ArrayList<Object[]>();

	public static void func_147590_a(AxisAlignedBB box, int colour) {
		// Draws nothing; the game draws the box's twelve edges as lines.
		outlines.add(new Object[] { box, colour });
	}

	public void func_72729_a(Frustrum frustrum, float partial) {
	}
}
