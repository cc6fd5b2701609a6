package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Font callback when applying a retrieved Typeface to a given Paint.
 */
public final class TextPaintFontCallback extends com.bumptech.glide.d_2 {
    public final TextPaint paint;
    public final Context context;
    public final com.bumptech.glide.d_2 delegate;
    public final TextAppearance holder;

    public TextPaintFontCallback(TextAppearance holder, Context context, TextPaint paint, com.bumptech.glide.d_2 delegate) {
        this.holder = holder;
        this.context = context;
        this.paint = paint;
        this.delegate = delegate;
    }

    @Override
    public final void T(Typeface typeface, boolean fromMemoryCache) {
        // The paint is updated before the delegate hears of the typeface.
        holder.applyFont(context, paint, typeface);
        delegate.T(typeface, fromMemoryCache);
    }

    @Override
    public final void S(int reason) {
        // On failure the paint is left untouched and only the reason is forwarded.
        delegate.S(reason);
    }
}
