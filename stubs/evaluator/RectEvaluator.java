// Compile stand-in for a shrunk library internal; no job runs it.
package evaluator;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    public RectEvaluator(Rect reuse) {
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        throw new UnsupportedOperationException();
    }
}
