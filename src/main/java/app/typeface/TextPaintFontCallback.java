/*
 * Applies a retrieved Typeface to a TextPaint through the TextAppearance's applyFont, then passes
 * the result on unchanged to a delegate. A failure goes straight to the delegate and leaves the
 * paint as it was.
 */
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Font callback when applying a retrieved Typeface to a given Paint.
 */
public final class TextPaintFontCallback extends TypefaceCallback {
    public final TextPaint paint;
    public final Context context;
    public final TypefaceCallback delegate;
    public final TextAppearance holder;

    public TextPaintFontCallback(TextAppearance holder, Context context, TextPaint paint, TypefaceCallback delegate) {
        this.holder = holder;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fromMemoryCache) {
        // The paint is updated before the delegate runs, so the delegate already sees the paint
        // using the new font.
        holder.applyFont(context, paint, typeface);
        delegate.onFontRetrieved(typeface, fromMemoryCache);
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        delegate.onFontRetrievalFailed(reason);
    }
}
