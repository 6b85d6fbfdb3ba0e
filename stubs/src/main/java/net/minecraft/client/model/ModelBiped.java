// Stand-in for the game's ModelBiped: the parts that the mod hides or shows, and the bow-aiming pose.
package net.minecraft.client.model;

import net.minecraft.entity.Entity;

public class ModelBiped extends ModelBase {
	public ModelRenderer field_78116_c = part(-4F, -8F, -4F, 8, 8, 8);
	public ModelRenderer field_78114_d = part(-4F, -8F, -4F, 8, 8, 8);
	public ModelRenderer field_78115_e = part(-4F, 0F, -2F, 8, 12, 4);
	public ModelRenderer field_78123_h = part(-4F, 12F, -2F, 4, 12, 4);
	public ModelRenderer field_78124_i = part(0F, 12F, -2F, 4, 12, 4);
	public ModelRenderer field_78122_k = part(-5F, 0F, 2F, 10, 16, 1);
	public boolean field_78118_o;

	private ModelRenderer part(float x, float y, float z, int width, int height, int depth) {
		ModelRenderer part = new ModelRenderer(this, 0, 0);
		part.func_78789_a(x, y, z, width, height, depth);
		return part;
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
		// No limb angles are set and no arms are drawn, unlike the game's biped, which poses and
		// draws both arms.
		for (ModelRenderer part : new ModelRenderer[] { field_78116_c, field_78114_d, field_78115_e, field_78123_h, field_78124_i }) {
			part.func_78785_a(scale);
		}
	}
}
