/*
 * Analog clock component on an 80 dp face built with ClockHandHelper, with its own background and
 * hand images, a 10 dp date top margin and a date text size of 8 times scale. refresh updates the
 * hands. Detaching clears them and drops the helper, so later refreshes do nothing.
 */
package com.torvotra.www.ui.view.comps.clock;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ClockHandHelper;

import com.torvotra.www.R;

public final class Clock5DateView extends ClockBaseView {

    public ClockHandHelper clockFace;

    public Clock5DateView(@NonNull Context context) {
        super(context);
    }

    public Clock5DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock5DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 15;
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (clockFace != null) {
            clockFace.updateHands();
        }
    }

    @Override
    public final void buildViews() {
        int size = dp(80);
        FrameLayout frame = new FrameLayout(getContext());
        // The helper draws into frame, which is added to this view without explicit layout params.
        clockFace = new ClockHandHelper(frame, size, size);
        clockFace.addIcon(R.mipmap.bg_clock_5);
        // Each hand is stored on the helper so updateHands can reach it.
        clockFace.hourHand = clockFace.addHand(R.mipmap.ic_clock_5_h, dp(7f), dp(20f), dp(2.6f));
        clockFace.minuteHand = clockFace.addHand(R.mipmap.ic_clock_5_m, dp(7f), dp(40f), dp(3.3f));
        clockFace.secondHand = clockFace.addHand(R.mipmap.ic_clock_5_s, dp(4f), dp(44f), dp(7f));
        // Places the hands once before the first refresh.
        clockFace.updateHands();
        addView(frame);
    }

    @Override
    public int getDateMarginTop() {
        // Replaces the base top margin with 10 dp.
        return dp(10);
    }

    @Override
    public float getDateTextSize() {
        return 8f * scale;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clockFace != null) {
            // After this, refresh finds the field null and skips the update.
            clockFace.clearHands();
            clockFace = null;
        }
    }
}
