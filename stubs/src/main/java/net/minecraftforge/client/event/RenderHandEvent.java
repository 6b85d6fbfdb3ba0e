// Stand-in for Forge's RenderHandEvent: posted before the first-person hand is drawn; cancelling skips it.
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

@Cancelable
public class RenderHandEvent extends Event {
	public final float partialTicks;

	public RenderHandEvent(float partialTicks) {
		this.partialTicks = partialTicks;
	}
}
