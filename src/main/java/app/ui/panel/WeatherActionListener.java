/*
 * A single listener class handles three things for a WeatherFragment: weather config events, style
 * list clicks and action tabs, with kind choosing the action in onAction. Each path reads or
 * changes WeatherConfigStore. It then either updates the fragment's weatherView inside
 * contentFrame or starts another activity.
 */
package app.ui.panel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.torvotra.www.R;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.ui.activity.EditActivity;
import com.torvotra.www.ui.activity.MoveActivity;
import com.torvotra.www.ui.view.comps.ComponentView;
import com.torvotra.www.ui.view.comps.weather.WeatherBaseView;
import com.torvotra.www.ui.view.comps.weather.WeatherRefresher;

import app.bus.ResultListener;
import helper.AppHelper;
import app.config.WeatherConfigStore;
import app.events.WeatherConfigEvent;
import app.media.ClickListener;
import app.media.DelayedAction;
import app.ui.list.ItemClickCallback;

public final class WeatherActionListener
        implements ResultListener,
        ItemClickCallback,
        ClickListener
{
    public final int kind;
    public final WeatherFragment owner;

    public WeatherActionListener(final WeatherFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onEvent(final Object e) {
        // The config is reloaded from the store rather than taken from the event.
        WeatherConfigEvent event = (WeatherConfigEvent) e;

        // 更新天气控件
        if (this.owner.weatherView instanceof WeatherBaseView) {
            WeatherBaseView currentView = (WeatherBaseView) this.owner.weatherView;
            // The loaded config is set on the view here and on its controller below, so both hold
            // the same instance.
            WeatherConfigEntity config = currentView.config
                    = (WeatherConfigEntity) WeatherConfigStore.store.load();
            WeatherRefresher controller = currentView.controller;
            if (controller != null) {
                // The scheduler must be a DelayedAction, or the cast throws. Pending ticks are
                // removed before the config swap and the tick is then posted at once. As a result,
                // the next refresh runs with the new config instead of waiting for a delayed tick.
                DelayedAction action = (DelayedAction) controller.scheduler;
                Handler handler = action.handler;
                app.media.DelayedActionTicker runnable = action.runnable;
                handler.removeCallbacks(runnable);
                controller.config = config;
                Handler postHandler = action.handler;
                postHandler.removeCallbacks(runnable);
                postHandler.post(runnable);
            }
        }
    }

    @Override
    public void onItemClick(final View itemView, final int position) {
        app.config.ComponentConfigStore store = WeatherConfigStore.store;
        // The old view is replaced only when changeStyle reports the style change was applied.
        // itemView must be a ComponentView.
        if (store.changeStyle(
                this.owner.getActivity(),
                        ((ComponentView) itemView).getViewType(),
                position
        )) {
            // The old view is removed before showStored, so contentFrame never holds two weather
            // views from this path.
            if (this.owner.weatherView != null) {
                this.owner.contentFrame.removeView(this.owner.weatherView);
                this.owner.weatherView = null;
            }
            this.owner.weatherView = store.showStored(this.owner.contentFrame);
        }
    }

    @Override
    public void onAction() {
        // Kind 2 opens EditActivity and kind 3 opens MoveActivity. Any other kind deletes the
        // stored weather config and removes its view.
        switch (this.kind) {
            case 2 -> {
                // Assumes the owner is attached: getContext() is used here without a null check.
                Context context = this.owner.getContext();
                Intent intent = new Intent(context, EditActivity.class);
                intent.putExtra(
                        "type",
                        2
                );
                context.startActivity(intent);
            }
            case 3 -> {
                int styleId = WeatherConfigStore.store.load().getStyle_id();
                // A negative style id shows the hint toast instead of opening MoveActivity.
                if (styleId < 0) {
                    AppHelper.getInstance().showToast(
                            this.owner.getActivity(),
                            R.string.hint_weather
                    );
                } else {
                    Context context = this.owner.getContext();
                    Intent intent = new Intent(context, MoveActivity.class);
                    intent.putExtra(
                            "type",
                            1
                    );
                    context.startActivity(intent);
                }
            }
            default -> {
                // The store is cleared before the view is removed. The deleted toast is shown even
                // when no view was present.
                WeatherConfigStore.store.delete();
                if (this.owner.weatherView != null) {
                    this.owner.contentFrame.removeView(this.owner.weatherView);
                    this.owner.weatherView = null;
                }
                AppHelper.getInstance().showToast(this.owner.getActivity(), R.string.hint_weather_deleted);
            }
        }
    }
}
