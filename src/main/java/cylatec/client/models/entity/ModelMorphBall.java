/*
 * Single-cube morph ball model that spins about the x axis in step with how far its entity has
 * walked.
 */
package cylatec.client.models.entity;

import cylatec.utils.Util;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.lwjgl.opengl.GL11;

/**
 * The morph ball: a ball half a block wide, rolling with the distance walked.
 */
public class ModelMorphBall extends ModelBase {
	private final ModelRenderer ball = new ModelRenderer(this, 0, 0);

	public ModelMorphBall() {
		// An 8-unit cube centred on the origin.
		ball.func_78789_a(-4F, -4F, -4F, 8, 8, 8);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {
		// Interpolates between the last and current walked distance with Util.partial.
		float walked = entity.field_70141_P + (entity.field_70140_Q - entity.field_70141_P) * Util.partial;
		GL11.glPushMatrix();
		// Moves the centre 20 model units along y before rotating.
		GL11.glTranslatef(0F, 20F * scale, 0F);
		// Radians to degrees, times 4: walking 1 block turns the ball about 229 degrees.
		GL11.glRotatef(walked * 4F * 180F / (float) Math.PI, 1F, 0F, 0F);
		ball.func_78785_a(scale);
		GL11.glPopMatrix();
	}
}
