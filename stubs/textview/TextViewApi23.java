// Compile stand-in for a library internal; no job runs it. It stands for the API 23 helper inside AndroidX's TextViewCompat, which is not public.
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
