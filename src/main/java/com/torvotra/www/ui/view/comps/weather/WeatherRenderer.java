/*
 * Contract for views that display a WeatherResp in their widgets.
 */
package com.torvotra.www.ui.view.comps.weather;

import com.torvotra.www.transport.net.dto.WeatherResp;

interface WeatherRenderer {
    void render(WeatherResp dto);
}
