/*
 * Draws clock style 17: the hour and minute digits of DateFormatter.formatNow, each in its own
 * blurred tile, in one centred row with a colon between the pairs. buildViews makes the views once
 * the base view has its scale, refresh rewrites the four digit texts, and applyConfig recolours
 * the colon and the digits; both skip their work until the views exist.
 */
package com.torvotra.www.ui.view.comps.clock;

import dateformat.DateFormatter;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ViewActionRunnable;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;

import eightbitlab.com.blurview.BlurView;

import colors.ColorUtils;

import app.util.AppUtils;
import app.util.TypefaceCache;

/**
 * Wide clock: each of the four digits in its own 64 x 90dp tile over a blur with 8.5dp corners,
 * a colon between the hours and the minutes, sized from a 335 x 142 design box.
 */
public final class Clock7DateView extends ClockBaseView {

    /**
     * Indexes 0 and 1 hold the hour digits, and 2 and 3 hold the minute digits.
     */
    public final TextView[] digitViews = new TextView[4];
    public TextView colonView;

    public Clock7DateView(@NonNull Context context) {
        super(context);
    }

    public Clock7DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock7DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 17;
    }

    @Override
    public final void refresh() {
        super.refresh();
        // The digits are created together in buildViews, so checking the first covers the others.
        if (digitViews[0] != null) {
            // "09:05" gives the digits at 0, 1, 3 and 4.
            String time = DateFormatter.formatNow();
            digitViews[0].setText(time.substring(0, 1));
            digitViews[1].setText(time.substring(1, 2));
            digitViews[2].setText(time.substring(3, 4));
            digitViews[3].setText(time.substring(4, 5));
        }
    }

    @Override
    public final void buildViews() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < digitViews.length; i++) {
            // The colon goes in before the third digit, which gives the order digit, digit, colon,
            // digit, digit.
            if (i == 2) {
                colonView = createTextView();
                colonView.setText(":");
                row.addView(colonView, new LinearLayout.LayoutParams(dp(20), dp(90)));
            }
            FrameLayout tile = new FrameLayout(getContext());
            BlurView blurView = new BlurView(getContext());
            blurView.post(new ViewActionRunnable(this, 3, blurView));
            tile.addView(blurView, AppUtils.matchParentParams());
            digitViews[i] = createTextView();
            tile.addView(digitViews[i], AppUtils.matchParentParams());
            // Four tiles of 64dp plus 2dp on each side, and the 20dp colon, come to 292dp, inside
            // the 335dp design width.
            LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(dp(64), dp(90));
            tileParams.leftMargin = dp(2);
            tileParams.rightMargin = dp(2);
            row.addView(tile, tileParams);
        }
        addView(row);
    }

    public final TextView createTextView() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(ColorUtils.getColor(getContext(), R.color.font_color));
        textView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_semibold));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(56 * scale);
        // Without font padding the glyph is centred on its own height rather than on the font's
        // line box, inside the 90dp tile.
        textView.setIncludeFontPadding(false);
        return textView;
    }

    @Override
    public float getDesignWidth() {
        // Widens the design box from the base 142dp; the height keeps the base 142dp.
        return designPx(335);
    }

    @Override
    public int getDateMarginTop() {
        return dp(8);
    }

    @Override
    public final void applyConfig(TimeConfigEntity config) {
        super.applyConfig(config);
        // The colon and the digits are made in the same buildViews call, so a set colon means
        // every digit view is set too.
        if (colonView != null) {
            int color = getTextColor(config.getFont_color() == 1);
            colonView.setTextColor(color);
            for (TextView digitView : digitViews) {
                digitView.setTextColor(color);
            }
        }
    }
}
