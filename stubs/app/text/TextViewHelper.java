// Compile stand-in for a library internal; no job runs it.
package app.text;

import android.widget.TextView;

public final class TextViewHelper {
    public TextViewHelper(TextView textView) {
    }
}
