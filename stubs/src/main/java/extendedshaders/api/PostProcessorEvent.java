// Stand-in for the shader mod's PostProcessorEvent: posted before and after each post processor runs.
package extendedshaders.api;

import cpw.mods.fml.common.eventhandler.Event;

public class PostProcessorEvent extends Event {
	public final PostProcessor processor;

	public PostProcessorEvent(PostProcessor processor) {
		this.processor = processor;
	}

	public static class Start extends PostProcessorEvent {
		public Start(PostProcessor processor) {
			super(processor);
		}
	}

	public static class Stop extends PostProcessorEvent {
		public Stop(PostProcessor processor) {
			super(processor);
		}
	}
}
