/*
 * Draws clock style 18: the hour and the minute, cut from DateFormatter.formatNow, in two
 * side-by-side blurred tiles whose TextSwitchers fade between the old and new values. buildViews
 * adds both tiles through addTile, and refresh feeds each switcher through switchTo, which skips
 * an unchanged value. The text colour comes from the config, both when createSwitcherView makes a
 * child and when applyConfig runs later.
 */
package com.torvotra.www.ui.view.comps.clock;

import dateformat.DateFormatter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.callbacks.ClockViewFactory;
import app.ui.callbacks.ViewActionRunnable;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;

import eightbitlab.com.blurview.BlurView;

import colors.ColorUtils;

import app.util.AppUtils;
import app.util.TypefaceCache;

/**
 * Hours and minutes in two 56 x 64dp tiles over a blur with 2dp corners; each tile is a switcher
 * that fades to the new value when it changes.
 */
public final class Clock8DateView extends ClockBaseView {

    public TextSwitcher hourSwitcher;
    public TextSwitcher minuteSwitcher;

    public Clock8DateView(@NonNull Context context) {
        super(context);
    }

    public Clock8DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public Clock8DateView(@NonNull Context context,
                          @Nullable android.util.AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final int getViewType() {
        return 18;
    }

    @Override
    public final void refresh() {
        super.refresh();
        if (hourSwitcher != null) {
            String time = DateFormatter.formatNow();
            // For "09:05" the hour switcher gets "09" and the minute switcher gets "05".
            switchTo(hourSwitcher, time.substring(0, 2));
            switchTo(minuteSwitcher, time.substring(3, 5));
        }
    }

    /**
     * Animates only a changed value, so the tiles stay still between minutes.
     */
    public final void switchTo(TextSwitcher switcher, String text) {
        // A child with no text yet never equals the time, so the first refresh sets both tiles.
        if (!text.contentEquals(((TextView) switcher.getCurrentView()).getText())) {
            switcher.setText(text);
        }
    }

    @Override
    public final void buildViews() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        hourSwitcher = addTile(row);
        minuteSwitcher = addTile(row);
        addView(row);
    }

    public final TextSwitcher addTile(LinearLayout row) {
        FrameLayout tile = new FrameLayout(getContext());
        BlurView blurView = new BlurView(getContext());
        blurView.post(new ViewActionRunnable(this, 4, blurView));
        tile.addView(blurView, AppUtils.matchParentParams());

        TextSwitcher switcher = new TextSwitcher(getContext());
        // Set before the animations and any text, since the switcher makes its two child views
        // when it is given the factory.
        switcher.setFactory(new ClockViewFactory(this));
        switcher.setInAnimation(getContext(), android.R.anim.fade_in);
        switcher.setOutAnimation(getContext(), android.R.anim.fade_out);
        tile.addView(switcher, AppUtils.matchParentParams());

        // Two tiles of 56dp with 3dp on each side take 124dp of the row, before scale is applied
        // through dp.
        LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(dp(56), dp(64));
        tileParams.leftMargin = dp(3);
        tileParams.rightMargin = dp(3);
        row.addView(tile, tileParams);
        return switcher;
    }

    public final View createSwitcherView() {
        TextView textView = new TextView(getContext());
        textView.setTypeface(TypefaceCache.getTypeface(R.font.roboto_semibold));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(40 * scale);
        textView.setIncludeFontPadding(false);
        // A child made before any config arrives uses the default colour, and one made after takes
        // the configured colour, so the result does not depend on which comes first.
        textView.setTextColor(config == null ? ColorUtils.getColor(getContext(), R.color.font_color)
                : getTextColor(config.getFont_color() == 1));
        return textView;
    }

    @Override
    public int getDateMarginTop() {
        return dp(8);
    }

    @Override
    public final void applyConfig(TimeConfigEntity config) {
        super.applyConfig(config);
        // Before buildViews there are no switchers; super.applyConfig keeps the config, and its
        // colour is used for the children when they are made.
        if (hourSwitcher != null) {
            int color = getTextColor(config.getFont_color() == 1);
            // Both children of each switcher, so the next value shows in the same colour.
            for (int i = 0; i < 2; i++) {
                ((TextView) hourSwitcher.getChildAt(i)).setTextColor(color);
                ((TextView) minuteSwitcher.getChildAt(i)).setTextColor(color);
            }
        }
    }
}
