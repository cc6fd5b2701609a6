/*
 * Large date text component with a 335 by 284 design size, showing one centred text view in a
 * medium-weight font with a soft shadow. refresh writes the current formatted date. applyConfig
 * picks either a translucent white or a black text colour through the overridden getTextColor.
 */
package com.torvotra.www.ui.view.comps.clock;

import dateformat.DateFormatter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;

import colors.ColorUtils;

import app.util.TypefaceCache;

public final class Clock3DateView extends ClockBaseView {

    public TextView dateTextView;

    public Clock3DateView(@NonNull Context context) {
        super(context);
    }

    public Clock3DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock3DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 13;
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (dateTextView != null) {
            dateTextView.setText(DateFormatter.formatNow());
        }
    }

    @Override
    public final int getTextColor(boolean fontColor) {
        // true, which applyConfig passes for a config font_color of 1, gives white_50; false gives
        // font_black.
        int colorId = fontColor ? R.color.white_50 : R.color.font_black;
        return ColorUtils.getColor(getContext(), colorId);
    }

    @Override
    public final void buildViews() {
        dateTextView = new TextView(getContext());
        // Starts with the colour getTextColor returns for true, until applyConfig runs.
        dateTextView.setTextColor(ColorUtils.getColor(getContext(), R.color.white_50));
        dateTextView.setGravity(Gravity.CENTER);
        dateTextView.setTextSize(110 * scale);
        dateTextView.setTypeface(getDateTypeface());
        // The shadow has a 1.5 dp blur and is shifted 1 dp upward by the negative dy, in the text
        // colour set at build time.
        dateTextView.setShadowLayer(dp(1.5f), 0f, -dp(1), ColorUtils.getColor(getContext(), R.color.white_50));
        addView(dateTextView);
    }

    @Override
    public float getDesignWidth() {
        // designPx comes from ClockBaseView; these sizes replace the base design dimensions.
        return designPx(335);
    }

    @Override
    public float getDesignHeight() {
        return designPx(284);
    }

    @Override
    public float getDateTextSize() {
        return 20f * scale;
    }

    @Override
    public Typeface getDateTypeface() {
        // Also used for the large text view built above.
        return TypefaceCache.getTypeface(R.font.inter_medium);
    }

    @Override
    public final void applyConfig(TimeConfigEntity config) {
        super.applyConfig(config);
        if (dateTextView != null) {
            // Recolours only the text; the shadow keeps the colour set in buildViews.
            dateTextView.setTextColor(getTextColor(config.getFont_color() == 1));
        }
    }
}
