// Compile stand-in for a library internal; no job runs it. It stands for Material's TextAppearance, whose font fields are private.
package app.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextAppearance {
    public Typeface font;
    public int textStyle;
    public boolean fontResolved;

    public void applyFont(Context context, TextPaint paint, Typeface typeface) {
    }
}
