// Compile stand-in for a library internal; no job runs it.
package drawableanim;

import android.animation.ValueAnimator;

public final class DrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public DrawableUpdateListener(int kind, Object drawable) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
