// Compile stand-in for a library internal; no job runs it.
package materialutil;

import android.animation.TimeInterpolator;

public abstract class AnimationUtils {
    public static TimeInterpolator getInterpolator(boolean forward, TimeInterpolator interpolator) {
        return interpolator;
    }
}
