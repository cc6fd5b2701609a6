/*
 * Draws clock style 16: one text line, set from DateFormatter.formatNow on each refresh, centred
 * in a fixed card whose blur backdrop is prepared by a posted ViewActionRunnable, with the base
 * class's date line added below it. All sizes go through dp and scale, so the card shrinks with
 * the space the base view fits it into.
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
 * The time in a 130 x 80dp card over a blur with 13.5dp corners, the date 8dp below it.
 */
public final class Clock6DateView extends ClockBaseView {

    public TextView dateTextView;

    public Clock6DateView(@NonNull Context context) {
        super(context);
    }

    public Clock6DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock6DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 16;
    }

    @Override
    public final void refresh() {
        super.refresh();
        // refresh can run from the time broadcasts before buildLayout has made the views, so
        // nothing is written until the text view exists.
        if (dateTextView != null) {
            dateTextView.setText(DateFormatter.formatNow());
        }
    }

    @Override
    public final void buildViews() {
        FrameLayout frame = new FrameLayout(getContext());
        BlurView blurView = new BlurView(getContext());
        // Posted rather than run now, so the action runs once the blur view is attached to a
        // window and not while it is still being built.
        blurView.post(new ViewActionRunnable(this, 2, blurView));
        frame.addView(blurView, AppUtils.matchParentParams());

        dateTextView = new TextView(getContext());
        dateTextView.setTextColor(ColorUtils.getColor(getContext(), R.color.font_color));
        dateTextView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_semibold));
        dateTextView.setGravity(Gravity.CENTER);
        // setTextSize takes sp, so at scale 0.5 the text is 20sp.
        dateTextView.setTextSize(40 * scale);
        frame.addView(dateTextView, AppUtils.matchParentParams());

        // With density 2 and scale 0.5, dp(130) gives (int)(260 * 0.5) = 130px and dp(80) gives
        // 80px.
        addView(frame, new LinearLayout.LayoutParams(dp(130), dp(80)));
    }

    @Override
    public int getDateMarginTop() {
        return dp(8);
    }

    @Override
    public final void applyConfig(TimeConfigEntity config) {
        super.applyConfig(config);
        if (dateTextView != null) {
            // Font colour 1 picks font_color and any other value picks font_black, matching the
            // base date line.
            dateTextView.setTextColor(getTextColor(config.getFont_color() == 1));
        }
    }
}
