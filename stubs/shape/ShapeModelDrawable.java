// Compile stand-in for a shrunk library internal; no job runs it.
package shape;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public abstract class ShapeModelDrawable extends Drawable {
    public final State drawableState = new State();

    public ShapeModelDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void setShapeAppearanceModel(ShapeModel model) {
        drawableState.shapeModel = model;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static final class State {
        public ShapeModel shapeModel = new ShapeModel();
    }
}
