/*
 * Screw attack model: one thin box drawn with no animation of its own.
 */
package cylatec.client.models.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * The screw attack: a flat blade of energy around the player.
 */
public class ScrewAttackModel extends ModelBase {
	private final ModelRenderer blade = new ModelRenderer(this, 0, 0);

	public ScrewAttackModel() {
		// 2 units thick along x and 24 by 24 in y and z, centred on the origin.
		blade.func_78789_a(-1F, -12F, -12F, 2, 24, 24);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
		blade.func_78785_a(scale);
	}
}
