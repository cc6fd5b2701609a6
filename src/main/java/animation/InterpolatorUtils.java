/*
 * Shared interpolator instances plus small helpers that blend floats and ints by a fraction.
 */
package animation;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import app.util.keymap.ContentReader;

public abstract class InterpolatorUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final FastOutSlowInInterpolator fastOutSlowIn = new FastOutSlowInInterpolator();
    public static final LinearOutSlowInInterpolator linearOutSlowIn = new LinearOutSlowInInterpolator();
    public static final FastOutLinearInInterpolator fastOutLinearIn = new FastOutLinearInInterpolator();
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final android.animation.TimeInterpolator linearOutSlowInInterpolator = new LinearOutSlowInInterpolator();

    public static float lerp(float f, float f2, float f3) {
        // Passes end, start, fraction, start to ContentReader.interpolate, the same argument order
        // ArgbEvaluator uses.
        return ContentReader.interpolate(f2, f, f3, f);
    }

    public static float mapRange(float f, float f2, float f3, float f4, float f5) {
        // Clamps to f at or below f3 and to f2 at or above f4; between them the position of f5
        // becomes the fraction, e.g. f3=10, f4=20, f5=15 gives 0.5. When f3 equals f4 one clamp
        // always matches, so the division by zero never runs.
        return f5 <= f3 ? f : f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(int startInt, float fraction, int endInt) {
        // Rounds the scaled difference before adding the start: lerpInt(10, 0.25f, 30) is
        // round(5.0) + 10 = 15.
        return Math.round(fraction * (endInt - startInt)) + startInt;
    }
}
