/*
 * Draws each door as one textured quad standing across the middle of its block in z, binding the
 * door texture unless the thermal pass has already bound its own.
 */
package cylatec.client.renderers.tileentity;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Draws a door: a panel across the middle of its block.
 */
public class TileEntityDoorRenderer extends TileEntitySpecialRenderer {
	/**
	 * Set while the thermal visor draws the door, with its own texture bound.
	 */
	public static boolean isThermal = false;
	private static final ResourceLocation texture = new ResourceLocation("mc3", "textures/blocks/door.png");

	@Override
	public void func_147500_a(TileEntity tile, double x, double y, double z, float partial) {
		if (!isThermal) {
			func_147499_a(texture);
		}
		Tessellator t = Tessellator.field_78398_a;
		// One quad from the four vertices below.
		t.func_78382_b();
		// The quad spans 0 to 1 in x and y at z + 0.5; v runs from 1 at the bottom to 0 at the
		// top, so the texture stands upright.
		t.func_78374_a(x, y, z + 0.5D, 0D, 1D);
		t.func_78374_a(x + 1D, y, z + 0.5D, 1D, 1D);
		t.func_78374_a(x + 1D, y + 1D, z + 0.5D, 1D, 0D);
		t.func_78374_a(x, y + 1D, z + 0.5D, 0D, 0D);
		t.func_78381_a();
	}
}
