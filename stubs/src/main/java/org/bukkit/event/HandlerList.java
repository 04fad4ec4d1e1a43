// Stand-in for the Bukkit API's HandlerList: the handler methods registered for one event class.
package org.bukkit.event;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import org.bukkit.plugin.Plugin;

/**
 * Lists are made on demand for each event class through of, while in Bukkit each event class
 * declares its own static HandlerList.
 */
public class HandlerList {
    private static final Map<Class<?>, HandlerList> BY_EVENT = new ConcurrentHashMap<Class<?>, HandlerList>();
    private static final AtomicLong ORDER = new AtomicLong();
    private final List<Handler> handlers = new CopyOnWriteArrayList<Handler>();

    static HandlerList of(Class<?> eventClass) {
        return BY_EVENT.computeIfAbsent(eventClass, c -> new HandlerList());
    }

    public static void register(Plugin plugin, Listener listener, Method method) {
        of(method.getParameterTypes()[0]).handlers.add(new Handler(plugin, listener, method));
    }

    public static void unregisterAll(Plugin plugin) { unregister(plugin); }
    public static void unregisterAll(Listener listener) { unregister(listener); }

    private static void unregister(Object owner) {
        for (HandlerList list : BY_EVENT.values()) {
            for (Handler h : list.handlers) {
                if (h.plugin == owner || h.listener == owner) {
                    list.handlers.remove(h);
                }
            }
        }
    }

    public static void call(Event event) {
        List<Handler> due = new ArrayList<Handler>();
        for (Class<?> c = event.getClass(); c != Object.class; c = c.getSuperclass()) {
            HandlerList list = BY_EVENT.get(c);
            if (list != null) {
                due.addAll(list.handlers);
            }
        }
        due.sort((a, b) -> a.priority != b.priority ? a.priority.compareTo(b.priority)
                : Long.compare(a.order, b.order));
        for (Handler h : due) {
            if (h.ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                // Handler failures go to standard error here, while Bukkit logs them through the
                // plugin's logger.
                System.err.println("Could not pass event " + event.getEventName() + " to " + h.plugin.getName());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventPriority priority;
        final boolean ignoreCancelled;
        final long order = ORDER.incrementAndGet();

        Handler(Plugin plugin, Listener listener, Method method) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.priority = method.getAnnotation(EventHandler.class).priority();
            this.ignoreCancelled = method.getAnnotation(EventHandler.class).ignoreCancelled();
            method.setAccessible(true);
        }
    }
}
