/*
 * Builds a wide 117 by 71 dp weather card: a blurred backdrop behind a centered row, with the icon
 * on the left and a column of temperature, location and high/low range. buildLayout creates the
 * views into the base-class fields. render fills them from a WeatherResp and stores it, so data
 * that arrives first is replayed once the layout is built.
 */
package com.torvotra.www.ui.view.comps.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.callbacks.ViewActionRunnable;
import app.util.AppUtils;
import app.util.TypefaceCache;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.dto.WeatherResp;

import eightbitlab.com.blurview.BlurView;

public class Weather1View extends WeatherBaseView {

    public static final int variant = 0;

    public Weather1View(Context context) {
        super(context);
    }

    @Override
    public final int getViewType() {
        // Type code for this layout; the sibling cards use 50, 52 and 53.
        return 51;
    }

    @Override
    public final void render(WeatherResp data) {
        // Null leaves both the views and the stored weather as they were.
        if (data == null) return;

        // Saved even when the views are still null, so buildLayout can apply it later.
        this.weather = data;

        if (locationView != null) {
            locationView.setCompoundDrawables(null, null, null, null);
            locationView.setText(data.getLocation());
        }

        if (tempView != null) {
            tempView.setCompoundDrawables(null, null, null, null);
            tempView.setText(data.getTemp_c() + "°");
        }

        // This class's buildLayout never assigns conditionView, so this block runs only if the
        // field is set from outside.
        if (conditionView != null) {
            conditionView.setCompoundDrawables(null, null, null, null);
            conditionView.setText(data.getCondition_text());
        }

        // Set high/low temperature range display (like "H:49° L:31°")
        if (rangeView != null) {
            rangeView.setCompoundDrawables(null, null, null, null);
            rangeView.setText("H:" + data.getMaxtemp_c() + "° L:" + data.getMintemp_c() + "°");
        }

        updateIcon(data.getCondition_code());
    }

    @Override
    public final void buildLayout() {
        // Use FrameLayout as the root container
        FrameLayout frameLayout = new FrameLayout(getContext());

        BlurView blurView = new BlurView(getContext());
        // The post runs the runnable after the blur view is attached, not during buildLayout
        // itself.
        blurView.post(new ViewActionRunnable(this, 7, blurView));
        frameLayout.addView(blurView, AppUtils.matchParentParams());

        // Main Horizontal Layout - Center aligned
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER); // Center the content

        // Image View (Weather Icon) - Left side
        iconView = new ImageView(getContext());
        // Must follow the iconView assignment, because updateIcon ignores a null iconView; render
        // later replaces the image.
        updateIcon(33); // Default icon

        mainLayout.addView(iconView, new LinearLayout.LayoutParams(dpToPx(30), dpToPx(30)));

        // Get text color
        int textColor = getResources().getColor(R.color.white);

        // Vertical layout to hold temperature, location, and range
        LinearLayout textLayout = new LinearLayout(getContext());
        textLayout.setOrientation(LinearLayout.VERTICAL);

        tempView = new TextView(getContext());
        tempView.setTextColor(textColor);
        tempView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_bold));
        tempView.setTextSize(21f * uiScale);
        // A rounded 40 by 6 dp block shows before the text until render clears the compound
        // drawables.
        tempView.setCompoundDrawables(createRoundedBackground(10, 40, 6), null, null, null);

        textLayout.addView(tempView);

        locationView = new TextView(getContext());
        locationView.setTextColor(textColor);
        locationView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_semibold));
        locationView.setTextSize(5 * uiScale);
        locationView.setCompoundDrawables(createRoundedBackground(7, 50, 3.5f), null, null, null);

        textLayout.addView(locationView);

        // rangeView below locationView
        rangeView = new TextView(getContext());
        rangeView.setTextColor(textColor);
        rangeView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_semibold));
        rangeView.setTextSize(5 * uiScale);
        rangeView.setCompoundDrawables(createRoundedBackground(7, 20, 3.5f), null, null, null);

        textLayout.addView(rangeView);

        // Add the vertical layout to the horizontal layout
        LinearLayout.LayoutParams textParams = new LinearLayoutCompat.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        textParams.leftMargin = dpToPx(10); // Add some margin from the icon
        mainLayout.addView(textLayout, textParams);

        frameLayout.addView(mainLayout, AppUtils.matchParentParams());

        // The card size passes through dpToPx, so both 117 and 71 dp are multiplied by uiScale.
        addView(frameLayout, new LayoutParams(dpToPx(117), dpToPx(71)));

        // Replays a response stored by an earlier render call that found the views null.
        if (weather != null) {
            render(weather);
        }
    }

    public Weather1View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Weather1View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
