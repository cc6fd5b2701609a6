package app.events;

/**
 * The stored weather config (style or location) changed.
 */
public class WeatherConfigEvent {
}
