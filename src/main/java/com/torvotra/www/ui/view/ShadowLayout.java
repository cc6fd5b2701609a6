/*
 * Draws a rounded, filled card behind its children, with an optional drop shadow and an optional
 * inner shadow laid on top. onDraw paints the outer shadow and then the background fill into
 * shadowRect before the children draw. dispatchDraw lets the children draw first; when the inner
 * shadow is enabled, it then lays four gradient strips over them, clipped to the same rounded
 * rectangle. Both passes rebuild shadowRect from the current size. When the outer shadow is on,
 * the rectangle is inset by twice the blur radius so the blur fits inside the view bounds. The
 * setters only store a value and invalidate, so each change appears on the next draw pass.
 */
package com.torvotra.www.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShadowLayout extends FrameLayout {

    /**
     * Fill paint whose colour is reset from backgroundColor on every onDraw, so
     * setShadowBackgroundColor only needs to store the value.
     */
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Outer drop shadow
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float shadowRadius = 12f;    // blur radius
    public final float shadowDy = 5f;         // vertical offset
    public final int shadowColor = 0x80000000; // 50% black

    // Inner shadow (recessed / pressed-in effect)
    public final Paint innerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean innerShadowEnabled = false;
    public final float innerShadowSize = 8f;              // inset depth
    public final int innerShadowColor = 0x60000000;       // 38% black

    /**
     * Scratch rectangle shared by onDraw and dispatchDraw; each pass overwrites it before use, so
     * it carries nothing between frames.
     */
    public final RectF shadowRect = new RectF();
    public final Path clipPath = new Path();          // reused in dispatchDraw
    public int backgroundColor = Color.WHITE;
    /**
     * Used as pixels; the initial value is not scaled, while setCornerRadius stores radius times
     * density.
     */
    public float cornerRadius = 23f;
    public boolean outerShadowEnabled = true;

    public ShadowLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setWillNotDraw(false);
        // Software rendering lets the Paint shadow layer set in onDraw draw around a round
        // rectangle, which hardware acceleration does not support on older API levels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // The View background is cleared so only the rounded shape from onDraw shows; the card
        // colour is kept in backgroundColor instead.
        setBackgroundColor(Color.TRANSPARENT);
        setClipChildren(false);
        setClipToPadding(false);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        innerShadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Override dispatchDraw to draw inner shadow AFTER children render,
     * so the inner shadow sits on top of the background and the children.
     * Uses a rounded clip path so edges match the view's corner radius.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        // With the inner shadow off, drawing ends once the children are drawn.
        if (!innerShadowEnabled) return;

        // Same inset as onDraw: a 200 by 100 px view with the outer shadow on gets 24 px padding
        // and a rect of (24, 24, 176, 76), so the inner shadow lines up with the painted
        // background.
        float padding = outerShadowEnabled ? shadowRadius * 2f : 0f;
        float right = getWidth() - padding;
        float bottom = getHeight() - padding;
        shadowRect.set(padding, padding, right, bottom);
        float r = cornerRadius;

        // The saved count lets restoreToCount undo the clip below, so later drawing is not
        // confined to the rounded rect.
        int save = canvas.save();

        // Clip to rounded rect so inner shadow respects corner radius
        clipPath.reset();
        clipPath.addRoundRect(shadowRect, r, r, Path.Direction.CW);
        canvas.clipPath(clipPath);

        // Strip depth is twice innerShadowSize, 16 px, unless one dp in pixels is larger; at
        // density 3 that is max(3, 16) = 16 px. Corners where two strips overlap come out darker.
        float size = Math.max(1f * getResources().getDisplayMetrics().density, innerShadowSize * 2f);

        // Top edge: dark → transparent
        drawGradientStrip(canvas,
                shadowRect.left, shadowRect.top,
                shadowRect.right, shadowRect.top + size,
                innerShadowColor, Color.TRANSPARENT, true);

        // Bottom edge: transparent → dark
        drawGradientStrip(canvas,
                shadowRect.left, shadowRect.bottom - size,
                shadowRect.right, shadowRect.bottom,
                Color.TRANSPARENT, innerShadowColor, true);

        // Left edge: dark → transparent
        drawGradientStrip(canvas,
                shadowRect.left, shadowRect.top,
                shadowRect.left + size, shadowRect.bottom,
                innerShadowColor, Color.TRANSPARENT, false);

        // Right edge: transparent → dark
        drawGradientStrip(canvas,
                shadowRect.right - size, shadowRect.top,
                shadowRect.right, shadowRect.bottom,
                Color.TRANSPARENT, innerShadowColor, false);

        canvas.restoreToCount(save);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // The inset leaves room for the blur inside the view; with outerShadowEnabled false the
        // shape fills the whole view.
        float padding = outerShadowEnabled ? shadowRadius * 2f : 0f;
        float right = getWidth() - padding;
        float bottom = getHeight() - padding;

        shadowRect.set(padding, padding, right, bottom);
        // Negative radii are clamped to zero for both round rectangles drawn here.
        float max = Math.max(0f, cornerRadius);
        if (outerShadowEnabled) {
            // The shadow shape is filled with the background colour, and its layer is cleared
            // right after, so shadowPaint holds no shadow layer outside this block.
            shadowPaint.setColor(backgroundColor);
            shadowPaint.setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor);
            canvas.drawRoundRect(shadowRect, max, max, shadowPaint);
            shadowPaint.clearShadowLayer();
        }

        // Background drawn over the shadow shape
        backgroundPaint.setColor(backgroundColor);
        // Drawn last so the fill covers the body of the shadow shape, leaving only the blurred
        // edge visible around it.
        canvas.drawRoundRect(shadowRect, max, max, backgroundPaint);
    }

    /**
     * Draws a rectangle filled with a vertical or horizontal linear gradient.
     */
    public final void drawGradientStrip(Canvas canvas, float left, float top,
                                        float right, float bottom,
                                        int startColor, int endColor, boolean vertical) {
        // When vertical, the gradient runs from the strip's top-left corner down to its bottom
        // edge; otherwise it runs across to its right edge. startColor therefore sits at the top
        // or left end of the strip.
        float x0 = left;
        float y0 = top;
        float x1;
        float y1;
        if (vertical) {
            x1 = x0 + 0f;
            y1 = bottom + 0f;
        } else {
            y1 = y0 + 0f;
            x1 = right + 0f;
        }

        // CLAMP holds the end colours past the gradient line, which here spans the strip exactly.
        LinearGradient gradient = new LinearGradient(
                x0, y0, x1, y1,
                startColor, endColor, Shader.TileMode.CLAMP
        );
        innerShadowPaint.setShader(gradient);
        canvas.drawRect(left, top, right, bottom, innerShadowPaint);
        // The shader is cleared so innerShadowPaint does not keep the last strip's gradient.
        innerShadowPaint.setShader(null);
    }

    public void setInnerShadowEnabled(boolean enabled) {
        this.innerShadowEnabled = enabled;
        invalidate();
    }

    public void setCornerRadius(float radius) {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels; for example, 10 at density 2.75 gives 27.5 px.
        this.cornerRadius = radius * density;
        invalidate();
    }

    /**
     * Named apart from View.setBackgroundColor, which init uses to keep the View background
     * transparent.
     */
    public void setShadowBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    public void setOuterShadowEnabled(boolean enabled) {
        this.outerShadowEnabled = enabled;
        invalidate();
    }
}
