/*
 * Builds a 98dp square weather card. buildLayout creates a blurred backdrop, a top-left stack with
 * location and temperature, and a bottom-left stack with icon, condition and high/low range, and
 * stores these views in the base-class fields. render writes a WeatherResp into whichever of those
 * fields exist and keeps it in weather, so data that arrives before the layout is applied when
 * buildLayout ends.
 */
package com.torvotra.www.ui.view.comps.weather;

import android.content.Context;
import android.graphics.Typeface;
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

public class Weather0View extends WeatherBaseView {

    public static final int variant = 0;

    public Weather0View(Context context) {
        super(context);
    }

    @Override
    public final int getViewType() {
        // Type code that sets this layout apart from the sibling weather cards, which return 51 to
        // 53.
        return 50;
    }

    @Override
    public final void render(WeatherResp data) {
        // A null response leaves the previous content and the stored weather untouched.
        if (data == null) return;

        // Stored before the null checks below, so buildLayout can replay it if the views do not
        // exist yet.
        this.weather = data;

        if (locationView != null) {
            // Clearing the compound drawable removes the rounded block that buildLayout placed
            // before the text, so the block shows only until the first real data.
            locationView.setCompoundDrawables(null, null, null, null);
            locationView.setText(data.getLocation());
        }

        if (tempView != null) {
            tempView.setCompoundDrawables(null, null, null, null);
            // Temperature gets a bare degree sign, e.g. a temp_c of 21 gives "21°".
            tempView.setText(data.getTemp_c() + "°");
        }

        if (conditionView != null) {
            conditionView.setCompoundDrawables(null, null, null, null);
            conditionView.setText(data.getCondition_text());
        }

        if (rangeView != null) {
            rangeView.setCompoundDrawables(null, null, null, null);
            rangeView.setText("H:" + data.getMaxtemp_c() + "° L:" + data.getMintemp_c() + "°");
        }

        updateIcon(data.getCondition_code());
    }

    @Override
    public final void buildLayout() {
        FrameLayout wrapperLayout = new FrameLayout(getContext());

        BlurView topLeftBlur = new BlurView(getContext());
        // Posting defers the runnable until the blur view is attached and the message queue
        // reaches it, instead of running it during construction.
        topLeftBlur.post(new ViewActionRunnable(this, 6, topLeftBlur));
        wrapperLayout.addView(topLeftBlur, AppUtils.matchParentParams());

        Typeface WeatherFont = TypefaceCache.getTypeface(R.font.roboto_regular);
        int textColor = getResources().getColor(R.color.white);

        final LinearLayout topLeftLayout = new LinearLayout(getContext());
        topLeftLayout.setOrientation(LinearLayout.VERTICAL);

        locationView = new TextView(getContext());
        locationView.setTextColor(textColor);
        locationView.setIncludeFontPadding(false);
        locationView.setTypeface(WeatherFont);
        locationView.setTextSize(8.5f * uiScale);
        // A rounded 50 by 3.5 dp block is drawn before the text while no data is set; render
        // clears it.
        locationView.setCompoundDrawables(createRoundedBackground(7, 50, 3.5f), null, null, null);
        topLeftLayout.addView(locationView);

        tempView = new TextView(getContext());
        tempView.setTextColor(textColor);
        tempView.setIncludeFontPadding(false);
        tempView.setTypeface(WeatherFont);
        tempView.setTextSize(25f * uiScale);
        tempView.setCompoundDrawables(createRoundedBackground(10, 40, 6), null, null, null);
        topLeftLayout.addView(tempView);

        // Add to layout with margins
        FrameLayout.LayoutParams topLeftParams = new FrameLayout.LayoutParams(
                (int) (88 * getResources().getDisplayMetrics().density + 0.5f),
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The 88dp width above uses density directly and is not multiplied by uiScale, unlike
        // dpToPx; at density 2 it is 176 px at any scale.
        topLeftParams.gravity = Gravity.TOP;
        topLeftParams.leftMargin = dpToPx(10);
        topLeftParams.topMargin = dpToPx(10);
        wrapperLayout.addView(topLeftLayout, topLeftParams);

        // Bottom-left icon and text views
        LinearLayout bottomLeftLayout = new LinearLayout(getContext());
        bottomLeftLayout.setOrientation(LinearLayout.VERTICAL);

        iconView = new ImageView(getContext());
        // Shows the icon for code 33 until render supplies the real code; iconView must be
        // assigned first, because updateIcon skips a null field.
        updateIcon(33);

        bottomLeftLayout.addView(iconView, new LinearLayout.LayoutParams(dpToPx(16), dpToPx(16)));

        conditionView = new TextView(getContext());
        conditionView.setTextColor(textColor);
        conditionView.setTypeface(WeatherFont);
        conditionView.setTextSize(8 * uiScale);
        conditionView.setIncludeFontPadding(false);
        conditionView.setCompoundDrawables(createRoundedBackground(7, 50, 3.5f), null, null, null);

        bottomLeftLayout.addView(conditionView, AppUtils.wrapContentParams(dpToPx(2)));

        rangeView = new TextView(getContext());
        rangeView.setTextColor(textColor);
        rangeView.setTypeface(WeatherFont);
        rangeView.setTextSize(8 * uiScale);
        rangeView.setIncludeFontPadding(false);
        rangeView.setCompoundDrawables(createRoundedBackground(7, 20, 3.5f), null, null, null);

        bottomLeftLayout.addView(rangeView, AppUtils.wrapContentParams(dpToPx(2)));

        FrameLayout.LayoutParams bottomLeftParams = new FrameLayout.LayoutParams(
                (int) (98 * getResources().getDisplayMetrics().density + 0.5f),
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // BOTTOM pins this stack to the card's lower edge while the top stack stays at the upper
        // edge, both 10dp from the left.
        bottomLeftParams.gravity = Gravity.BOTTOM;
        bottomLeftParams.leftMargin = dpToPx(10);
        bottomLeftParams.bottomMargin = dpToPx(10);
        wrapperLayout.addView(bottomLeftLayout, bottomLeftParams);

        int size = dpToPx(98);
        LayoutParams sizeParams = new LayoutParams(size, size);
        // The card's own size goes through dpToPx, so it shrinks with uiScale while the two inner
        // stacks keep unscaled widths.
        addView(wrapperLayout, sizeParams);

        // Replays a response that render stored before these views existed.
        if (weather != null) {
            render(weather);
        }
    }

    public Weather0View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Weather0View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
