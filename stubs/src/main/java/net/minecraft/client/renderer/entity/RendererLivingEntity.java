// Stand-in for the game's RendererLivingEntity: draws a living entity's main model between Forge's RenderLivingEvent
// Pre and Post, and keeps the model it last drew.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

public class RendererLivingEntity {
	public ModelBase field_77045_g;
	public ModelBase lastDrawn;

	public RendererLivingEntity(ModelBase model) {
		field_77045_g = model;
	}

	public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partial) {
		EntityLivingBase living = (EntityLivingBase) entity;
		if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(living, this))) {
			return;
		}
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Only the yaw turn is applied; the game also flips the model upside down and lifts it
		// before drawing.
		GL11.glRotatef(180F - yaw, 0F, 1F, 0F);
		lastDrawn = field_77045_g;
		field_77045_g.func_78088_a(entity, 0F, 0F, 0F, 0F, 0F, 0.0625F);
		GL11.glPopMatrix();
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Post(living, this));
	}
}
