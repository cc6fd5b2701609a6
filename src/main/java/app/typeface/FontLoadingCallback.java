/*
 * Adapts a ResourcesCompat font callback to the app's TypefaceCallback. On success it builds a
 * styled Typeface and stores it on the TextAppearance, and on failure it stores nothing. In both
 * cases fontResolved is set before the delegate is told, so the delegate sees the holder already
 * marked as resolved.
 */
package app.typeface;

import android.graphics.Typeface;

/**
 * Marks the text appearance's font as resolved and forwards the result to the delegate.
 */
public final class FontLoadingCallback extends androidx.core.content.res.ResourcesCompat.FontCallback {
    public final TypefaceCallback delegate;
    public final TextAppearance holder;

    public FontLoadingCallback(TextAppearance holder, TypefaceCallback delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        final TextAppearance h = holder;
        // Typeface.create reapplies the holder's textStyle, such as bold, to the fetched family,
        // so the stored font matches the appearance.
        h.font = Typeface.create(typeface, h.textStyle);
        h.fontResolved = true;
        delegate.onFontRetrieved(h.font, false);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        // A failure still marks the font as resolved, and the holder's font field keeps whatever
        // it held before.
        holder.fontResolved = true;
        delegate.onFontRetrievalFailed(reason);
    }
}
