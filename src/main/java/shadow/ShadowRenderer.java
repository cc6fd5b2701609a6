/*
 * Holds a path, paints and shadow colors for drawing a shadow, with all three colors derived from
 * one base color.
 */
package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    public final Path path = new Path();
    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint cornerShadowPaint;
    public final Paint edgeShadowPaint;
    public int startAlpha;
    public int midAlpha;
    public int endAlpha;
    /**
     * Static, so these gradient arrays are shared by every renderer; writing into one affects
     * every instance.
     */
    public static final int[] threeStopColors = new int[3];
    public static final float[] threeStopPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] fourStopColors = new int[4];
    public static final float[] fourStopPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowRenderer() {
        setShadowColor(Color.BLACK);
        this.fillPaint.setColor(0);
        Paint paint = new Paint(4);
        this.cornerShadowPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // Copied after the FILL style is set, so the edge paint starts with the corner paint's
        // flags and style.
        this.edgeShadowPaint = new Paint(this.cornerShadowPaint);
    }

    public final void setShadowColor(int i) {
        // Keeps the base RGB and sets alpha to 68, 20 and 0 of 255; black gives 0x44000000,
        // 0x14000000 and 0.
        this.startAlpha = ColorUtils.setAlphaComponent(i, 68);
        this.midAlpha = ColorUtils.setAlphaComponent(i, 20);
        this.endAlpha = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.startAlpha);
    }
}
