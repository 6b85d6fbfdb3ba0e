// Stand-in for FML's EventBus: register collects the @SubscribeEvent methods of an object; post calls those whose
// parameter type the event is an instance of, highest priority first, and skips the rest once the event is cancelled.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
	private final List<Object[]> listeners = new ArrayList<Object[]>();

	public void register(Object target) {
		// Registering one object twice doubles its handlers here; FML ignores the repeat.
		for (Method method : target.getClass().getMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe != null) {
				listeners.add(new Object[] { subscribe.priority(), target, method });
			}
		}
		listeners.sort(Comparator.comparing(listener -> (EventPriority) listener[0]));
	}

	public boolean post(Event event) {
		for (Object[] listener : new ArrayList<Object[]>(listeners)) {
			Method method = (Method) listener[2];
			// Once the event is cancelled, every later handler is skipped here; FML still calls
			// handlers marked receiveCanceled.
			if (event.isCanceled()) {
				break;
			}
			if (method.getParameterTypes()[0].isInstance(event)) {
				try {
					method.invoke(listener[1], event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return event.isCanceled();
	}
}
