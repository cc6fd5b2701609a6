/*
 * Date-only clock component. buildViews adds one centred text view, refresh writes the formatted
 * current date into it, and applyConfig recolours it from the config.
 */
package com.torvotra.www.ui.view.comps.clock;

import dateformat.DateFormatter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;

import colors.ColorUtils;

import app.util.TypefaceCache;

public final class Clock0DateView extends ClockBaseView {

    public TextView dateTextView;

    public Clock0DateView(@NonNull Context context) {
        super(context);
    }

    public Clock0DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock0DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 10;
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The text view exists only after buildViews, so a refresh before that does nothing.
        if (dateTextView != null) {
            dateTextView.setText(DateFormatter.formatNow());
        }
    }

    @Override
    public final void buildViews() {
        dateTextView = new TextView(getContext());
        dateTextView.setTextColor(ColorUtils.getColor(getContext(), R.color.font_color));

        dateTextView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_semibold));

        dateTextView.setGravity(Gravity.CENTER);
        // scale comes from ClockBaseView; the one-argument setTextSize treats 50 times scale as
        // sp.
        dateTextView.setTextSize(50 * scale);
        addView(dateTextView);
    }

    @Override
    public float getDateTextSize() {
        // Replaces the base date text size with 11 times scale.
        return 11f * scale;
    }

    @Override
    public final void applyConfig(TimeConfigEntity config) {
        super.applyConfig(config);
        if (dateTextView != null) {
            // A font_color of 1 passes true to getTextColor; any other value passes false.
            dateTextView.setTextColor(getTextColor(config.getFont_color() == 1));
        }
    }
}
