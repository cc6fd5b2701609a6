// Compile stand-in for a library internal; no job runs it. It stands for Material's TextDrawableHelper, whose fields are private.
package textutil;

import android.text.TextPaint;

import app.typeface.TextStyle;

public final class TextHelper {
    public final TextPaint textPaint = new TextPaint(1);
    public TextStyle textStyle;
    public Object fontCallback;

    public TextHelper(TextHelperDelegate delegate) {
    }

    public float getTextWidth(String text) {
        return textPaint.measureText(text);
    }
}
