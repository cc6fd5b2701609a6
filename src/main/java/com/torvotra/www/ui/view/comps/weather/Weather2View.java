/*
 * Builds a tall 66 by 123 dp weather card as one column: a 50dp icon, then temperature, high/low
 * range, condition and location, with a blurred backdrop that covers only the bottom 90dp.
 * buildLayout creates the views into the base-class fields. render fills them from a WeatherResp
 * and stores it, and buildLayout replays a stored response once the views exist.
 */
package com.torvotra.www.ui.view.comps.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.callbacks.ViewActionRunnable;
import app.util.AppUtils;
import app.util.TypefaceCache;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.dto.WeatherResp;

import eightbitlab.com.blurview.BlurView;

public class Weather2View extends WeatherBaseView {

    public static final int variant = 0;

    public Weather2View(Context context) {
        super(context);
    }

    @Override
    public final int getViewType() {
        // Type code for this layout; the siblings return 50, 51 and 53.
        return 52;
    }

    @Override
    public final void render(WeatherResp data) {
        // Null input is ignored, so the last shown data stays.
        if (data == null) return;

        // Stored first, so a call made before buildLayout is not lost.
        this.weather = data;

        if (locationView != null) {
            locationView.setCompoundDrawables(null, null, null, null);
            locationView.setText(data.getLocation());
        }

        if (tempView != null) {
            tempView.setCompoundDrawables(null, null, null, null);
            // Unlike the square and wide cards, the temperature carries the Celsius sign, e.g. 21
            // shows as "21℃".
            tempView.setText(data.getTemp_c() + "℃");
        }

        if (conditionView != null) {
            conditionView.setCompoundDrawables(null, null, null, null);
            conditionView.setText(data.getCondition_text());
        }

        if (rangeView != null) {
            rangeView.setCompoundDrawables(null, null, null, null);
            // E.g. max 25 and min 14 show as "H:25° L:14°".
            rangeView.setText("H:" + data.getMaxtemp_c() + "° L:" + data.getMintemp_c() + "°");
        }

        updateIcon(data.getCondition_code());
    }

    @Override
    public final void buildLayout() {
        // Use FrameLayout as the root container
        FrameLayout frameLayout = new FrameLayout(getContext());

        BlurView blurView = new BlurView(getContext());
        FrameLayout.LayoutParams blurParams = new FrameLayout.LayoutParams(dpToPx(66), dpToPx(90));
        // The blur is 90dp tall in a 123dp frame, and BOTTOM gravity leaves the upper 33dp, part
        // of the icon's area, outside the blurred backdrop.
        blurParams.gravity = Gravity.BOTTOM;
        // Posting waits until the blur view is attached before the runnable runs.
        blurView.post(new ViewActionRunnable(this, 8, blurView));
        frameLayout.addView(blurView, blurParams);

        // Get text color
        int textColor = getResources().getColor(R.color.white);

        // Main vertical layout
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        // Horizontal padding
        mainLayout.setPadding(dpToPx(10), 0, dpToPx(10), 0);

        // Image View (Weather Icon) - Top
        iconView = new ImageView(getContext());
        // Needs iconView assigned just above, because updateIcon does nothing while it is null.
        updateIcon(33); // Default icon

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(50), dpToPx(50));

        mainLayout.addView(iconView, iconParams);

        tempView = new TextView(getContext());
        tempView.setTextColor(textColor);
        tempView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_black));
        tempView.setTextSize(8.5f * uiScale);
        // A rounded 40 by 6 dp block sits before the text until the first render removes it.
        tempView.setCompoundDrawables(createRoundedBackground(10, 40, 6), null, null, null);

        mainLayout.addView(tempView, AppUtils.wrapContentParams(dpToPx(5)));

        // rangeView (H/L display)
        rangeView = new TextView(getContext());
        rangeView.setTextColor(textColor);
        rangeView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_regular));
        rangeView.setTextSize(5.5f * uiScale);
        rangeView.setCompoundDrawables(createRoundedBackground(7, 20, 3.5f), null, null, null);

        mainLayout.addView(rangeView, AppUtils.wrapContentParams(dpToPx(5)));

        // conditionView (Weather condition category)
        conditionView = new TextView(getContext());
        conditionView.setTextColor(textColor);
        conditionView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_regular));
        conditionView.setTextSize(5.5f * uiScale);
        // Condition and location reuse the 40 by 3.5 dp block, while range uses a narrower 20dp
        // one.
        conditionView.setCompoundDrawables(createRoundedBackground(7, 40, 3.5f), null, null, null);

        mainLayout.addView(conditionView, AppUtils.wrapContentParams(dpToPx(5)));

        locationView = new TextView(getContext());
        locationView.setTextColor(textColor);
        locationView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_regular));
        locationView.setTextSize(5.5f * uiScale);
        locationView.setCompoundDrawables(createRoundedBackground(7, 40, 3.5f), null, null, null);

        mainLayout.addView(locationView, AppUtils.wrapContentParams(dpToPx(5)));

        // Add vertical layout to frame
        frameLayout.addView(mainLayout, AppUtils.matchParentParams());

        // Both frame dimensions go through dpToPx and so scale with uiScale, in step with the blur
        // size above.
        addView(frameLayout, new LayoutParams(dpToPx(66), dpToPx(123)));

        // Applies weather stored by a render call that ran before the views existed.
        if (weather != null) {
            render(weather);
        }
    }

    public Weather2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Weather2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
