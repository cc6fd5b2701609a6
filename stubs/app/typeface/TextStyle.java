// Compile stand-in for a library internal; no job runs it.
package app.typeface;

import android.content.Context;
import android.text.TextPaint;

public final class TextStyle {
    public void applyTo(Context context, TextPaint paint, Object callback) {
    }
}
