package app.event;

/**
 * The selected album or the slide interval changed: the slideshow reloads.
 */
public class RefreshEvent {
}
