package com.torvotra.www.ui.view.comps.weather;

import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.transport.net.ResultCallback;
import com.torvotra.www.transport.net.dto.WeatherResp;

import app.media.DelayOwner;
import app.media.DelayedAction;

/**
 * The refresh controller of a weather view. Once its scheduler (a DelayedAction) is posted it asks
 * the cloud API for the weather of the config's city, and again every REFRESH_MILLIS; a reply is
 * rendered into the view. A failed fetch renders nothing, so the view keeps what it shows.
 */
public final class WeatherRefresher implements DelayOwner, ResultCallback {
    public static final long REFRESH_MILLIS = 30 * 60 * 1000L;

    public final Object scheduler;
    public final Object view;
    public WeatherConfigEntity config;

    public WeatherRefresher(WeatherBaseView view) {
        this.view = view;
        this.scheduler = new DelayedAction(this, REFRESH_MILLIS);
    }

    /**
     * A view without a config (a style preview) asks for nothing.
     */
    @Override
    public final void onDelayElapsed() {
        if (config != null) {
            ApiClient.fetchWeather(config.getCity_name(), this);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        new WeatherRenderBridge(this).renderWeather((WeatherResp) data);
    }

    @Override
    public final void onError() {
    }
}
