/*
 * Analog clock component on an 80 dp frame, with a blur view behind a ClockHandHelper face made of
 * a background image and three hands. refresh updates the hands, and getDateMarginTop returns 10
 * dp. Detaching clears the hands and drops the helper, so later refreshes do nothing.
 */
package com.torvotra.www.ui.view.comps.clock;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ClockHandHelper;
import app.ui.callbacks.ViewActionRunnable;
import app.util.AppUtils;

import com.torvotra.www.R;

import eightbitlab.com.blurview.BlurView;

public final class Clock2DateView extends ClockBaseView {

    public ClockHandHelper clockFace;

    public Clock2DateView(@NonNull Context context) {
        super(context);
    }
    
    public Clock2DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock2DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() { 
        return 12; 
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
        BlurView blurView = new BlurView(getContext());
        // Added before the helper's images, so it stays behind the face.
        frame.addView(blurView, AppUtils.matchParentParams());
        // post defers the action with code 1 until the blur view is attached; by then it already
        // sits in the frame.
        blurView.post(new ViewActionRunnable(this, 1, blurView));
        clockFace = new ClockHandHelper(frame, size, size);
        clockFace.addIcon(R.mipmap.bg_clock_2);
        // Each hand is stored on the helper so updateHands can reach it.
        clockFace.hourHand = clockFace.addHand(R.mipmap.ic_clock_2_h, dp(5f), dp(21f), dp(2.7f));
        clockFace.minuteHand = clockFace.addHand(R.mipmap.ic_clock_2_m, dp(5f), dp(32f), dp(2.7f));
        clockFace.secondHand = clockFace.addHand(R.mipmap.ic_clock_2_s, dp(3f), dp(38f), dp(5f));
        // Places the hands once before the first refresh.
        clockFace.updateHands();
        // Unlike the other hand clocks in this package, the frame is given explicit 80 by 80 dp
        // params.
        addView(frame, new FrameLayout.LayoutParams(size, size));
    }

    @Override
    public int getDateMarginTop() {
        // Replaces the base top margin with 10 dp.
        return dp(10);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clockFace != null) {
            clockFace.clearHands();
            // Later refresh calls find the field null and skip the update.
            clockFace = null;
        }
    }
}
