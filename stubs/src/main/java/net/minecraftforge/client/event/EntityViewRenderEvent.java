// Stand-in for Forge's EntityViewRenderEvent: the fog colour of the frame, which handlers may change.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.EntityLivingBase;

public class EntityViewRenderEvent extends Event {
	public final EntityLivingBase entity;
	public final double renderPartialTicks;

	/**
	 * Lacks Forge's renderer and block fields.
	 */
	public EntityViewRenderEvent(EntityLivingBase entity, double renderPartialTicks) {
		this.entity = entity;
		this.renderPartialTicks = renderPartialTicks;
	}

	public static class FogColors extends EntityViewRenderEvent {
		public float red;
		public float green;
		public float blue;

		public FogColors(EntityLivingBase entity, double renderPartialTicks, float red, float green, float blue) {
			super(entity, renderPartialTicks);
			this.red = red;
			this.green = green;
			this.blue = blue;
		}
	}
}
