// Compile stand-in for a library internal; no job runs it.
package app.view;

import android.view.View;

public abstract class ViewCompat {
    public static void offsetHorizontal(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static InsetsSnapshot getRootInsets(View view) {
        return null;
    }

    public static InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        return insets;
    }
}
