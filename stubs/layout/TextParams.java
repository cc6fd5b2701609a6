// Compile stand-in for a library internal; no job runs it. It stands for AndroidX's PrecomputedTextCompat.Params, whose four-argument constructor is package-private.
package layout;

import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public final class TextParams {
    public TextParams(PrecomputedText.Params params) {
    }

    public TextParams(TextPaint paint, TextDirectionHeuristic heuristic, int breakStrategy, int hyphenationFrequency) {
    }
}
