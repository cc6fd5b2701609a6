/*
 * Forwards a weather response to the refresher's view, cast to WeatherBaseView, so that view's
 * render method displays it.
 */
package com.torvotra.www.ui.view.comps.weather;

import com.torvotra.www.transport.net.dto.WeatherResp;

public final class WeatherRenderBridge {
    public final WeatherRefresher controller;

    public WeatherRenderBridge(WeatherRefresher controller) {
        this.controller = controller;
    }

    public final void renderWeather(WeatherResp weather) {
        ((WeatherBaseView) controller.view).render(weather);
    }
}
