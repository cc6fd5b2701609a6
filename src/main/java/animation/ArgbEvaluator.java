/*
 * Interpolates between two packed ARGB colors for animators. evaluate unboxes its two arguments
 * and hands them, with the fraction, to evaluateColor. The red, green and blue channels are raised
 * to the 2.2 power, blended and re-encoded, while alpha is blended directly.
 */
package animation;

import android.animation.TypeEvaluator;

import app.util.keymap.ContentReader;

public final class ArgbEvaluator implements TypeEvaluator {
    /**
     * Holds no state, so one shared instance can serve every animator.
     */
    public static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    // Blends two ARGB colors, interpolating the color channels in gamma 2.2 space
    public static Integer evaluateColor(float f, Integer startColor, Integer endColor) {
        // Both colors are unboxed here and below, so a null start or end color throws
        // NullPointerException.
        int colorInt = startColor;
        float alpha = (colorInt >> 24 & 0xff) / 255.0f;
        int colorInt2 = endColor;
        float pow = (float) Math.pow((colorInt >> 16 & 0xff) / 255.0f, 2.2d);
        float pow2 = (float) Math.pow((colorInt >> 8 & 0xff) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow((colorInt & 0xff) / 255.0f, 2.2d);
        float pow4 = (float) Math.pow((colorInt2 >> 16 & 0xff) / 255.0f, 2.2d);
        float pow5 = (float) Math.pow((colorInt2 >> 8 & 0xff) / 255.0f, 2.2d);
        float powBlue2 = (float) Math.pow((colorInt2 & 0xff) / 255.0f, 2.2d);
        float lerp4 = ContentReader.interpolate((colorInt2 >> 24 & 0xff) / 255.0f, alpha, f, alpha);
        float lerp2 = ContentReader.interpolate(pow4, pow, f, pow);
        float lerp3 = ContentReader.interpolate(pow5, pow2, f, pow2);
        float lerp = ContentReader.interpolate(powBlue2, pow3, f, pow3);
        // 0.4545... is 1/2.2, undoing the power applied above; each blended channel is then scaled
        // back to 0–255 before rounding.
        float pow6 = ((float) Math.pow(lerp2, 0.45454545454545453d)) * 255.0f;
        float pow7 = ((float) Math.pow(lerp3, 0.45454545454545453d)) * 255.0f;
        float pow8 = ((float) Math.pow(lerp, 0.45454545454545453d)) * 255.0f;
        return (Math.round(lerp4 * 255.0f) << 24) | (Math.round(pow6) << 16) | (Math.round(pow7) << 8) | Math.round(pow8);
    }

    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        return evaluateColor(f, (Integer) obj, (Integer) obj2);
    }
}
