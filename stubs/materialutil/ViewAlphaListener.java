// Compile stand-in for a library internal; no job runs it.
package materialutil;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public ViewAlphaListener(ViewAlphaMode mode, View[] views) {
    }

    public static ValueAnimator.AnimatorUpdateListener createTranslationListener(View view) {
        return new ViewAlphaListener(new ViewAlphaMode(1), new View[]{view});
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
    }
}
