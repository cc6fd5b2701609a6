// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class b4_2 {
    public static void a(View view, Rect inRect, Rect outRect) {
    }
}
