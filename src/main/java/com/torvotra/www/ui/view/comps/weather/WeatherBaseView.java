/*
 * Base for the weather cards. The constructors set up a centered vertical LinearLayout and
 * register a global-layout listener; subclasses build their views in buildLayout and fill them in
 * render, and the helpers here convert dp with uiScale and pick day or night icons. Attaching
 * lazily creates a WeatherRefresher and reposts its ticker at once with the current config;
 * detaching removes the pending ticker.
 */
package com.torvotra.www.ui.view.comps.weather;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.callbacks.LayoutListener;

import com.torvotra.www.R;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.transport.net.dto.WeatherResp;
import com.torvotra.www.ui.view.comps.ComponentView;

import colors.ColorUtils;

import app.media.DelayedAction;
import app.media.DelayedActionTicker;

import java.util.Calendar;

public abstract class WeatherBaseView extends LinearLayout implements WeatherRenderer, ComponentView {
    /**
     * dpToPx multiplies every size it returns by this, and subclasses multiply their text sizes by
     * it.
     */
    public float uiScale = 1.0f;
    /**
     * These view fields stay null until a subclass's buildLayout assigns them, which is why render
     * and updateIcon check for null.
     */
    public TextView conditionView;
    public TextView rangeView;
    public ImageView iconView;
    public TextView locationView;
    public TextView tempView;
    public WeatherConfigEntity config;
    public WeatherRefresher controller;

    public boolean pendingRefresh = false;
    public boolean paused = false;

    public WeatherResp weather = null;

    public WeatherBaseView(Context context) {
        super(context);
        setupView();
    }

    public WeatherBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public WeatherBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public final void setupView() {
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);

        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(1, this));
    }

    public abstract void buildLayout();

    public final GradientDrawable createRoundedBackground(float cornerRadiusDp, float widthDp, float heightDp) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(ColorUtils.getColor(getContext(), R.color.color_CCCCCC_30));
        shape.setCornerRadius(dpToPx(cornerRadiusDp));
        // Radius and bounds go through dpToPx, so they scale with uiScale; e.g. 50 by 3.5 dp at
        // density 2 gives bounds of 100 by 7 px.
        float cornerRadius = dpToPx(cornerRadiusDp);
        int width = dpToPx(widthDp);
        int height = dpToPx(heightDp);
        shape.setCornerRadius(cornerRadius);
        shape.setBounds(0, 0, width, height);

        return shape;
    }

    public final int dpToPx(float dp) {
        // Rounds dp times density to whole pixels, then scales and truncates: 10dp at density 2.75
        // is 28 px, and with uiScale 0.5 it becomes 14.
        int density = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        return (int) (density * uiScale);
    }

    public float getDesignWidth() {
        return (int) (142 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public float getDesignHeight() {
        return (int) (142 * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void updateIcon(int code) {
        if (iconView != null) {
            Context context = getContext();
            Calendar currentTime = Calendar.getInstance();
            int hour = currentTime.get(Calendar.HOUR_OF_DAY);

            // 判断时间段：6点前或18点后为黑夜，18点前且6点后为白天
            boolean isNightTime = (hour >= 18 || hour < 6);
            // E.g. code 33 at 20:00 looks up the mipmap weather_night_33, and at 09:00 weather_33;
            // the hour comes from the device's default time zone.
            String iconRes = isNightTime ? "weather_night_" : "weather_";
            iconRes += code;
            iconView.setImageResource(context.getResources().getIdentifier(iconRes, "mipmap", context.getPackageName()));
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A paused view does not create or restart the refresher on attach.
        if (paused) return;

        if (controller == null) {
            controller = new WeatherRefresher(this);
        }

        // Reschedule the controller's task with the current config
        WeatherRefresher state = controller;
        WeatherConfigEntity currentConfig = config;
        DelayedAction scheduler = (DelayedAction) state.scheduler;
        Handler handler = scheduler.handler;
        DelayedActionTicker task = scheduler.runnable;
        // Removing the pending ticker before the post keeps just one copy queued, and that copy
        // runs right away instead of at its old delay.
        handler.removeCallbacks(task);
        state.config = currentConfig;
        Handler postHandler = scheduler.handler;
        postHandler.removeCallbacks(task);
        postHandler.post(task);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (controller != null) {
            DelayedAction scheduler = (DelayedAction) controller.scheduler;
            // Cancels the queued ticker so no refresh runs while detached; the controller is kept
            // for the next attach.
            scheduler.handler.removeCallbacks(scheduler.runnable);
        }
        super.onDetachedFromWindow();
    }
}
