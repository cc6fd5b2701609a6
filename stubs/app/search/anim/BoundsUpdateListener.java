// Compile stand-in for a library internal; no job runs it.
package app.search.anim;

import android.animation.ValueAnimator;
import android.graphics.Rect;

public final class BoundsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public BoundsUpdateListener(SearchTransitionHelper helper, float startCornerRadius, float endCornerRadius, Rect bounds) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
