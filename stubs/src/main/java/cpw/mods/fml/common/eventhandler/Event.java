// Stand-in for FML's Event: the base of every event posted on a bus.
package cpw.mods.fml.common.eventhandler;

public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		if (!getClass().isAnnotationPresent(Cancelable.class)) {
			throw new IllegalArgumentException("Attempted to cancel an uncancelable event: " + getClass().getName());
		}
		canceled = cancel;
	}
}
