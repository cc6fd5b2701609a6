/*
 * Forwards typeface results to a TypefaceListener unless cancelled is set. A failed retrieval
 * hands the listener the fallback typeface given at construction rather than an error, so the
 * listener always gets a usable typeface.
 */
package app.typeface;

import android.graphics.Typeface;

/**
 * A Typeface callback that aborts when cancelled.
 */
public final class SafeTypefaceCallback extends TypefaceCallback {
    public final TypefaceListener listener;
    public final Typeface typeface;

    public SafeTypefaceCallback(TypefaceListener listener, Typeface typeface) {
        this.typeface = typeface;
        this.listener = listener;
    }

    /**
     * Set by the owner to silence both callbacks; nothing in this class resets it.
     */
    public boolean cancelled;

    @Override
    public final void onFontRetrieved(Typeface tf, boolean fromMemoryCache) {
        if (!cancelled) listener.onTypefaceLoaded(tf);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!cancelled) listener.onTypefaceLoaded(typeface);
    }
}
