// Compile stand-in for a library internal; no job runs it.
package menuanim;

import android.animation.ValueAnimator;
import android.view.View;

public final class MenuTransitionListener implements ValueAnimator.AnimatorUpdateListener {
    public MenuTransitionListener(View from, View to) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
