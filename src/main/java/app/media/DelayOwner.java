package app.media;

/**
 * What a DelayedAction runs each time its delay has passed (the slideshow step, the weather
 * refresh).
 */
public interface DelayOwner {
    void onDelayElapsed();
}
