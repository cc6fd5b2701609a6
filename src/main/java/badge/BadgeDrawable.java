/*
 * A shape drawable for a badge that draws centred text and can slide sideways to stay within the
 * visible window frame. The AnchorLayoutListener made in the constructor fills anchorX and
 * windowFrame. Both draw and createMarkerEdge read getOffsetX, so the body moves one way and its
 * bottom marker edge the other, which keeps the marker over the anchor. Intrinsic size follows the
 * text: the width is the text plus padding on both sides, and the height is at least the text
 * size.
 */
package badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import textutil.TextHelper;
import textutil.TextHelperDelegate;

import app.typeface.TextStyle;

public final class BadgeDrawable extends MaterialShapeDrawable implements TextHelperDelegate {
    public CharSequence text;
    public int anchorX;
    public final AnchorLayoutListener layoutListener;
    public final Rect windowFrame;
    public final Paint.FontMetrics fontMetrics;
    public final TextHelper textHelper;
    public int horizontalPadding;
    public int cornerRadius;
    public int textWidth;
    public int minHeight;
    public int margin;
    public boolean useShapeModel;
    public float scaleX;
    public float scaleY;
    public float pivotY;
    public float alpha;
    public final Context context;

    public BadgeDrawable(Context context, int styleAttr) {
        super(context, null, 0, styleAttr);
        this.fontMetrics = new Paint.FontMetrics();
        this.textHelper = new TextHelper(this);
        // The listener is only created here, not attached to any view. Until it is added as a
        // layout change listener on the anchor, anchorX stays 0 and windowFrame stays empty.
        this.layoutListener = new AnchorLayoutListener(0, this);
        this.windowFrame = new Rect();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.pivotY = 0.5f;
        this.alpha = 1.0f;
        this.context = context;
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        TextPaint textPaint = this.textHelper.textPaint;
        textPaint.density = scaledDensity;
        // With centre alignment, the x given to drawText is the middle of the text, which is why
        // draw passes bounds.centerX().
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float offsetX = getOffsetX();
        // With cornerRadius 10 this is about 14.14, so offsetY is about -4.14 and lifts the
        // drawing by the extra height that the marker edge adds.
        double dsqrt = ((double) cornerRadius) * Math.sqrt(2.0d);
        float offsetY = -((float) (dsqrt - ((double) cornerRadius)));
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float pivotX = getBounds().left + (getBounds().width() * 0.5f);
        float pivotY = getBounds().top + (getBounds().height() * this.pivotY);
        // The scale comes before the translate, so the offsets are scaled too. The pivot is the
        // horizontal centre and the pivotY fraction of the height (0.5 means the centre).
        canvas.scale(scaleX, scaleY, pivotX, pivotY);
        canvas.translate(offsetX, offsetY);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = getBounds();
            float centerY = bounds.centerY();
            TextHelper textHelper = this.textHelper;
            TextPaint textPaint = textHelper.textPaint;
            Paint.FontMetrics fontMetrics = this.fontMetrics;
            textPaint.getFontMetrics(fontMetrics);
            // Ascent is negative and descent positive. For example, with ascent -20, descent 6 and
            // centerY 50, the baseline is 50 - (-14 / 2) = 57, which centres the glyphs
            // vertically.
            int baselineY = (int) (centerY - ((fontMetrics.descent + fontMetrics.ascent) / 2.0f));
            TextStyle appearance = textHelper.textStyle;
            TextPaint textPaint2 = textHelper.textPaint;
            if (appearance != null) {
                // The style is applied again on each draw with the current state, and alpha is set
                // only when a style exists.
                textPaint2.drawableState = getState();
                appearance.applyTo(this.context, textPaint2, textHelper.fontCallback);
                textPaint2.setAlpha((int) (this.alpha * 255.0f));
            }
            CharSequence text = this.text;
            canvas.drawText(text, 0, text.length(), bounds.centerX(), baselineY, textPaint2);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        float maxHeight = Math.max(this.textHelper.textPaint.getTextSize(), this.minHeight);
        return (int) maxHeight;
    }

    @Override
    public final int getIntrinsicWidth() {
        float measuredWidth;
        float paddingWidth = this.horizontalPadding * 2;
        CharSequence charSequence = this.text;
        if (charSequence == null) {
            measuredWidth = 0.0f;
        } else {
            measuredWidth = this.textHelper.getTextWidth(charSequence.toString());
        }
        // Padding 4 with text 20 px wide gives 28; with textWidth 32 the result is 32. Null text
        // leaves only the padding.
        return (int) Math.max(paddingWidth + measuredWidth, this.textWidth);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The marker edge depends on the bounds width and the offset, so the shape is rebuilt on
        // each bounds change.
        if (this.useShapeModel) {
            ShapeAppearanceModel.Builder builder = getShapeAppearanceModel().toBuilder();
            builder.setBottomEdge(createMarkerEdge());
            setShapeAppearanceModel(builder.build());
        }
    }

    // Horizontal shift that keeps the drawable inside the visible window frame.
    public final float getOffsetX() {
        Rect rect = this.windowFrame;
        int offset;
        // The bounds are taken relative to anchorX. With frame right 1080, bounds right 100,
        // anchorX 1000 and margin 8, this is -28, so the badge moves 28 px left. The left check is
        // tried only when the right side fits.
        if (rect.right - getBounds().right - this.anchorX - this.margin < 0) {
            offset = rect.right - getBounds().right - this.anchorX - this.margin;
        } else {
            if (rect.left - getBounds().left - this.anchorX + this.margin <= 0) {
                return 0.0f;
            }
            offset = rect.left - getBounds().left - this.anchorX + this.margin;
        }
        return offset;
    }

    // Arrow edge moved against the offset, clamped so it stays within the bounds.
    public final EdgeTreatment createMarkerEdge() {
        float offsetX = -getOffsetX();
        float width = ((float) (getBounds().width() - (((double) cornerRadius) * Math.sqrt(2.0d)))) / 2.0f;
        // The marker offset is clamped to half of the width left after the corner. For width 60
        // and radius 10, that is (60 - 14.14) / 2 ≈ 22.9, so a shift of 28 is cut to 22.9.
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(cornerRadius), java.lang.Math.min(java.lang.Math.max(offsetX, -width), width));
    }
}
