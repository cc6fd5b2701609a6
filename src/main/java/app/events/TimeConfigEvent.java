package app.events;

/**
 * The stored clock config changed.
 */
public class TimeConfigEvent {
}
