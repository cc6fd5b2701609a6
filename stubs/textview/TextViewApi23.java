// Compile stand-in for a shrunk library internal; no job runs it.
package textview;

import android.widget.TextView;

public abstract class TextViewApi23 {
    public static int getBreakStrategy(TextView textView) {
        return textView.getBreakStrategy();
    }

    public static int getHyphenationFrequency(TextView textView) {
        return textView.getHyphenationFrequency();
    }
}
