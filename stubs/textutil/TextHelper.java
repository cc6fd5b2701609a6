// Compile stand-in for a shrunk library internal; no job runs it.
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
