package com.torvotra.www.ui.view.comps.clock;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.callbacks.ColorApiCompat;
import app.ui.callbacks.LayoutListener;
import app.util.AppUtils;
import app.util.TypefaceCache;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.ui.view.comps.ComponentView;

import colors.ColorUtils;

import java.util.Locale;

/**
 * Shared base for the clock styles: a vertical column of the style's own views (buildViews) over
 * a date line. Nothing is built until a layout gives the view a size; LayoutListener kind 0 then
 * fits the design size into it (scale) and calls buildLayout. While attached the view is
 * refreshed on the system's time broadcasts and, outside previewMode, once a second.
 */
public abstract class ClockBaseView extends LinearLayout implements ComponentView {
    /**
     * Multiplier applied by dp and the text sizes, where 1.0 means design size.
     */
    public float scale = 1.0f;
    public boolean scaleApplied = false;
    /**
     * Set for the previews in the style list, which follow the minute only.
     */
    public boolean previewMode = false;
    public TimeConfigEntity config;
    public TextView dateView;
    public final ClockReceiver receiver = new ClockReceiver(this);

    public ClockBaseView(Context context) {
        super(context);
        setupView();
    }

    public ClockBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public ClockBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public final void setupView() {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The first size builds the views, also where no global layout follows (a list that lays out
     * its items while it scrolls); posted, so that the new views are measured in a layout of
     * their own.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!scaleApplied && w > 0 && h > 0) {
            post(() -> new LayoutListener(0, this).onGlobalLayout());
        }
    }

    public abstract void buildViews();

    public final void buildLayout() {
        removeAllViews();
        buildViews();
        dateView = new TextView(getContext());
        dateView.setGravity(Gravity.CENTER);
        dateView.setTextSize(getDateTextSize());
        dateView.setTypeface(getDateTypeface());
        addView(dateView, AppUtils.wrapContentParams(getDateMarginTop()));
        if (config != null) {
            applyConfig(config);
        }
        refresh();
    }

    public void refresh() {
        if (dateView != null) {
            dateView.setText(DateFormat.format(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMdEEE"), System.currentTimeMillis()));
        }
    }

    public void applyConfig(TimeConfigEntity config) {
        this.config = config;
        if (dateView != null) {
            dateView.setTextColor(getTextColor(config.getFont_color() == 1));
            dateView.setVisibility(config.getShow_date() == 1 ? VISIBLE : GONE);
        }
    }

    public final void updateConfig(TimeConfigEntity config) {
        applyConfig(config);
    }

    public int getTextColor(boolean fontColor) {
        return ColorUtils.getColor(getContext(), fontColor ? R.color.font_color : R.color.font_black);
    }

    public float getDateTextSize() {
        return 10f * scale;
    }

    public int getDateMarginTop() {
        return 0;
    }

    public Typeface getDateTypeface() {
        return TypefaceCache.getTypeface(R.font.roboto_regular);
    }

    public float getDesignWidth() {
        return designPx(142);
    }

    public float getDesignHeight() {
        return designPx(142);
    }

    /**
     * Design dp in whole pixels, without scale.
     */
    public final int designPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final int dp(float dp) {
        return (int) ((int) (dp * getResources().getDisplayMetrics().density + 0.5f) * scale);
    }

    public final int dp(int dp) {
        return dp((float) dp);
    }

    public final int dpToPx(float dp) {
        return dp(dp);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            ColorApiCompat.registerReceiver(getContext(), receiver, filter);
        } else {
            getContext().registerReceiver(receiver, filter);
        }
        if (!previewMode) {
            post(receiver);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(receiver);
        getContext().unregisterReceiver(receiver);
        super.onDetachedFromWindow();
    }
}
