// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class l2 {
    public static l2 d() {
        return new l2();
    }

    public Drawable f(Context context, int id) {
        return context.getDrawable(id);
    }
}
