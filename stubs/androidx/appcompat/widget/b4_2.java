// Compile stand-in for a library internal; no job runs it. It stands for an API 29 helper of AppCompat's ViewUtils, which is not public.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

public abstract class b4_2 {
    public static void a(View view, Rect inRect, Rect outRect) {
    }
}
