/*
 * Analog clock component that builds a 100 dp face with ClockHandHelper: a background image, hour,
 * minute and second hands, and a small centre cap. refresh asks the helper to update the hands.
 * Detaching from the window clears the hands and drops the helper, after which refresh does
 * nothing.
 */
package com.torvotra.www.ui.view.comps.clock;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ClockHandHelper;

import com.torvotra.www.R;

public final class Clock1DateView extends ClockBaseView {

    public ClockHandHelper clockFace;

    public Clock1DateView(@NonNull Context context) {
        super(context);
    }
    
    public Clock1DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock1DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() { 
        return 11; 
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
        int size = dp(100);
        FrameLayout frame = new FrameLayout(getContext());
        // The helper draws into frame, which is added to this view at the end of buildViews.
        clockFace = new ClockHandHelper(frame, size, size);
        clockFace.addIcon(R.mipmap.bg_clock_1);
        // Each addHand result is stored back on the helper so updateHands can reach the three
        // hands.
        clockFace.hourHand = clockFace.addHand(R.mipmap.ic_clock_1_h, dp(4.5f), dp(21f), 0);
        clockFace.minuteHand = clockFace.addHand(R.mipmap.ic_clock_1_m, dp(3.6f), dp(32f), 0);
        clockFace.secondHand = clockFace.addHand(R.mipmap.ic_clock_1_s, dp(3f), dp(38f), dp(4f));
        
        // The 5 dp centre cap is added to the helper's container after the hands, so it draws
        // above them.
        ImageView c = new ImageView((Context) clockFace.context);
        c.setImageResource(R.mipmap.ic_clock_1_center);
        c.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        int cs = dp(5);
        FrameLayout.LayoutParams cp = new FrameLayout.LayoutParams(cs, cs);
        cp.gravity = Gravity.CENTER;
        ((FrameLayout) clockFace.container).addView(c, cp);
        // Called once here so the hands are placed before the first refresh.
        clockFace.updateHands();
        addView(frame);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clockFace != null) {
            // Nulling the field makes any later refresh skip the update.
            clockFace.clearHands();
            clockFace = null;
        }
    }
}
