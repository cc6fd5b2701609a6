package app.typeface;

import android.graphics.Typeface;

/**
 * Only ever receives a typeface, either the loaded one or the fallback.
 */
public interface TypefaceListener {
    /**
     * Called when a requested typeface is loaded or the request fails.
     * @param tf The loaded typeface, or the fallback typeface if the request failed.
     */
    void onTypefaceLoaded(Typeface tf);
}
