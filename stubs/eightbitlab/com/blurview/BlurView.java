/*
 * Stand-in for eightbitlab.com.blurview.BlurView of the BlurView 3.x library (com.github.Dimezis:
 * BlurView), which no registry here serves. It blurs nothing: once set up it draws a plain
 * translucent fill under its children. setupWith tolerates a null target.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final int FILL_COLOR = 0x66000000;

    private boolean setUp;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BlurView setupWith(BlurTarget target) {
        setUp = true;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (setUp) {
            canvas.drawColor(FILL_COLOR);
        }
        super.dispatchDraw(canvas);
    }
}
