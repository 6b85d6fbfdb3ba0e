// Stand-in for the game's ModelRenderer: boxes, drawn through the Tessellator at the given scale while showModel is on.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.Tessellator;

public class ModelRenderer {
	public boolean field_78806_j = true;
	public float field_78801_a;
	public float field_78799_b;
	private final List<float[]> boxes = new ArrayList<float[]>();

	public ModelRenderer(ModelBase model, int textureOffsetX, int textureOffsetY) {
		// Texture offsets are ignored.
		func_78787_b(model.field_78090_t, model.field_78089_u);
	}

	public void func_78789_a(float x, float y, float z, int width, int height, int depth) {
		boxes.add(new float[] { x, y, z, x + width, y + height, z + depth });
	}

	public ModelRenderer func_78787_b(int width, int height) {
		field_78801_a = width;
		field_78799_b = height;
		return this;
	}

	public void func_78785_a(float scale) {
		if (field_78806_j) {
			Tessellator t = Tessellator.field_78398_a;
			t.func_78382_b();
			for (float[] box : boxes) {
				for (int side = 0; side < 6; side++) {
					// No rotation point, angles, children or texture coordinates here; the game
					// applies all of them.
					t.addFace(new double[] { box[0] * scale, box[1] * scale, box[2] * scale }, new double[] { box[3] * scale, box[4] * scale, box[5] * scale }, side);
				}
			}
			t.func_78381_a();
		}
	}
}
