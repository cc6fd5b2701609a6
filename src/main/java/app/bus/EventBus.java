/*
 * Keeps listeners per exact event class and calls them on the main thread. The map's lock is held
 * only for lookups and changes. Each list is copy-on-write, so deliver can walk a snapshot outside
 * the lock while a listener registers or unregisters during delivery.
 */
package app.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide event bus. Listeners are registered per event class and are called on the main
 * thread: a post from the main thread is delivered at once, a post from any other thread is
 * handed to the main looper.
 */
public final class EventBus {
    /**
     * Volatile so that the double-checked creation in getDefault hands other threads a fully built
     * instance.
     */
    private static volatile EventBus instance;

    private final Map<Class<?>, List<ResultListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    public static EventBus getInstance() {
        return getDefault();
    }

    public void register(Class<?> eventClass, ResultListener listener) {
        synchronized (listeners) {
            List<ResultListener> list = listeners.get(eventClass);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(eventClass, list);
            }
            // A listener registered twice for one class stays in the list once and is called once
            // per event.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public void unregister(Class<?> eventClass, ResultListener listener) {
        synchronized (listeners) {
            List<ResultListener> list = listeners.get(eventClass);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        List<ResultListener> list;
        synchronized (listeners) {
            // The lookup uses the event's exact class, so a listener registered for a superclass
            // is not called.
            list = listeners.get(event.getClass());
        }
        if (list != null) {
            for (ResultListener listener : list) {
                listener.onEvent(event);
            }
        }
    }
}
