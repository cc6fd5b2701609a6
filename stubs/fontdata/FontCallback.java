// Compile stand-in for a library internal; no job runs it.
package fontdata;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceReady(Typeface typeface);
}
