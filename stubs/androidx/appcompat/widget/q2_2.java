// Compile stand-in for a library internal; no job runs it.
package androidx.appcompat.widget;

import android.animation.AnimatorListenerAdapter;

public final class q2_2 extends AnimatorListenerAdapter {
    public q2_2(Object helper, boolean show) {
    }
}
