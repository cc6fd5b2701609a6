/*
 * Builds a 90 by 110 dp weather card with a full blurred backdrop and a centered column. The
 * column holds location, a 44dp icon, condition text, then a 90dp-wide row with the temperature
 * pinned left and the min-max range pinned right. buildLayout creates these views into the
 * base-class fields and replays any stored response; render writes a WeatherResp into them and
 * keeps it in weather.
 */
package com.torvotra.www.ui.view.comps.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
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

public class Weather3View extends WeatherBaseView {

    public static final int variant = 0;

    public Weather3View(Context context) {
        super(context);
    }

    @Override
    public final int getViewType() {
        // Type code for this layout; the siblings return 50 to 52.
        return 53;
    }

    @Override
    public final void render(WeatherResp data) {
        // Null input changes nothing, including the stored weather.
        if (data == null) return;

        // Saved before the view checks, so buildLayout can apply it if the views are not built
        // yet.
        this.weather = data;

        if (locationView != null) {
            locationView.setCompoundDrawables(null, null, null, null);
            locationView.setText(data.getLocation());
        }

        if (tempView != null) {
            tempView.setCompoundDrawables(null, null, null, null);
            // Celsius sign here, e.g. a temp_c of 21 gives "21℃".
            tempView.setText(data.getTemp_c() + "℃");
        }

        if (conditionView != null) {
            conditionView.setCompoundDrawables(null, null, null, null);
            conditionView.setText(data.getCondition_text());
        }

        if (rangeView != null) {
            rangeView.setCompoundDrawables(null, null, null, null);
            // The range reads low first, unlike the other cards: min 14 and max 25 give "14°-25°".
            rangeView.setText(data.getMintemp_c() + "°-" + data.getMaxtemp_c() + "°");
        }

        updateIcon(data.getCondition_code());
    }

    @Override
    public final void buildLayout() {
        // Use FrameLayout as the root container
        FrameLayout frameLayout = new FrameLayout(getContext());

        BlurView blurView = new BlurView(getContext());
        // Posted so it runs once the blur view is attached, not during construction.
        blurView.post(new ViewActionRunnable(this, 9, blurView));
        frameLayout.addView(blurView, AppUtils.matchParentParams());

        // Get text color
        int textColor = getResources().getColor(R.color.white);

        LinearLayout groupLayout = new LinearLayout(getContext());
        groupLayout.setOrientation(LinearLayout.VERTICAL);
        // On this vertical layout, CENTER centers each child horizontally and the group vertically
        // in the frame.
        groupLayout.setGravity(Gravity.CENTER);

        locationView = new TextView(getContext());
        // Centers the text inside the location view, which matters when the text wraps onto more
        // lines.
        locationView.setGravity(Gravity.CENTER);
        locationView.setTextColor(textColor);
        locationView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_medium));
        locationView.setTextSize(6.5f * uiScale);
        locationView.setCompoundDrawables(createRoundedBackground(7, 50, 3.5f), null, null, null);

        LinearLayout.LayoutParams locationParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        groupLayout.addView(locationView, locationParams);

        // Add Icon after text
        iconView = new ImageView(getContext());
        // Needs iconView assigned just above; render later swaps in the real condition code.
        updateIcon(33); // Default icon

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(dpToPx(44), dpToPx(44));

        iconParams.topMargin = dpToPx(6);

        groupLayout.addView(iconView, iconParams);

        // conditionView (Weather condition category)
        conditionView = new TextView(getContext());
        conditionView.setTextColor(textColor);
        conditionView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_regular));
        conditionView.setTextSize(5.5f * uiScale);
        conditionView.setCompoundDrawables(createRoundedBackground(7, 50, 3.5f), null, null, null);

        LinearLayout.LayoutParams conditionParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        conditionParams.topMargin = dpToPx(6);

        groupLayout.addView(conditionView, conditionParams);

        // A FrameLayout instead of a horizontal LinearLayout lets the temperature and range sit at
        // opposite edges of the fixed 90dp row.
        ViewGroup tempContainer = new FrameLayout(getContext());

        tempView = new TextView(getContext());
        tempView.setTextColor(textColor);
        tempView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_black));
        tempView.setTextSize(8.5f * uiScale);
        // A rounded 20 by 6 dp block shows before the text until render clears it.
        tempView.setCompoundDrawables(createRoundedBackground(10, 20, 6), null, null, null);

        FrameLayout.LayoutParams tempViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // With the range's RIGHT gravity below, each text sits 9dp in from its own edge, and both
        // are centered vertically.
        tempViewParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        tempViewParams.leftMargin = dpToPx(9);

        tempContainer.addView(tempView, tempViewParams);

        rangeView = new TextView(getContext());
        // The range uses a different color resource and font from the other texts.
        rangeView.setTextColor(getResources().getColor(R.color.white_68));
        rangeView.setTypeface(TypefaceCache.getTypeface(R.font.inter_regular));
        rangeView.setTextSize(5.5f * uiScale);
        rangeView.setCompoundDrawables(createRoundedBackground(7, 20, 3.5f), null, null, null);

        FrameLayout.LayoutParams rangeViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        rangeViewParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        rangeViewParams.rightMargin = dpToPx(9);

        tempContainer.addView(rangeView, rangeViewParams);

        // The row is 90dp wide through dpToPx, the full card width, so the 9dp margins are
        // measured from the card edges.
        LinearLayout.LayoutParams tempContainerParams = new LinearLayout.LayoutParams(
                dpToPx(90),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        tempContainerParams.topMargin = dpToPx(6);

        groupLayout.addView(tempContainer, tempContainerParams);

        frameLayout.addView(groupLayout, AppUtils.matchParentParams());

        // Both dimensions scale with uiScale through dpToPx.
        addView(frameLayout, new LayoutParams(dpToPx(90), dpToPx(110)));

        // Replays a response stored by a render call made before these views existed.
        if (weather != null) {
            render(weather);
        }
    }

    public Weather3View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Weather3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
