// Stand-in for Forge's RenderWorldLastEvent: posted once the world of the frame is drawn.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Event;

public class RenderWorldLastEvent extends Event {
	public final float partialTicks;

	/**
	 * Lacks Forge's RenderGlobal context field.
	 */
	public RenderWorldLastEvent(float partialTicks) {
		this.partialTicks = partialTicks;
	}
}
