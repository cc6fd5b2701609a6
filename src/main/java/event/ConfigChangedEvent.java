package event;

/**
 * The stored greetings config changed.
 */
public class ConfigChangedEvent {
}
