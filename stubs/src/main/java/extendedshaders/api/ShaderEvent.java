// Stand-in for the shader mod's ShaderEvent: posted when its shader frame starts, at each render pass, before the sky
// (cancelling hides it) and when the frame stops.
package extendedshaders.api;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

public class ShaderEvent extends Event {
	public static class Start extends ShaderEvent {
	}

	public static class RenderPass extends ShaderEvent {
	}

	public static class Stop extends ShaderEvent {
	}

	@Cancelable
	public static class RenderSky extends ShaderEvent {
	}
}
