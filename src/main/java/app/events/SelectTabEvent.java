package app.events;

/**
 * Asks the wallpaper panel to show its album selection.
 */
public class SelectTabEvent {
}
