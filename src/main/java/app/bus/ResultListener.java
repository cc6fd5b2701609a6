package app.bus;

/**
 * Receives the events it was registered for on EventBus, on the main thread.
 */
public interface ResultListener {
    void onEvent(Object event);
}
