// Stand-in for Forge's EventBus: calls each @SubscribeEvent method whose parameter type the posted event is an instance of, with the mod that registered it as the active mod.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.fml.common.Loader;

public class EventBus {
	private final List<Listener> listeners = new CopyOnWriteArrayList<>();

	public void register(Object target) {
		for (Method method : target.getClass().getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				listeners.add(new Listener(target, method, Loader.activeModId));
			}
		}
	}

	public void unregister(Object target) {
		listeners.removeIf(listener -> listener.target == target);
	}

	/** Drops every handler, as a fresh start of the game has none. */
	public void clear() {
		listeners.clear();
	}

	public boolean post(Event event) {
		for (Listener listener : listeners) {
			if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
			String previous = Loader.activeModId;
			Loader.activeModId = listener.modId;
			try {
				listener.method.invoke(listener.target, event);
			} catch (InvocationTargetException e) {
				if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
				throw new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			} finally {
				Loader.activeModId = previous;
			}
		}
		return event.isCanceled();
	}

	private static class Listener {
		final Object target;
		final Method method;
		final String modId;

		Listener(Object target, Method method, String modId) {
			this.target = target;
			this.method = method;
			this.modId = modId;
		}
	}
}
