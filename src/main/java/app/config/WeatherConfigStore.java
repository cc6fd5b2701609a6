/*
 * Holds the weather store: kind 1, stored as JSON under weather_config, with views picked from
 * SharedLocationList.locations.
 */
package app.config;

import com.torvotra.www.entity.WeatherConfigEntity;

/**
 * The weather component's config store.
 */
public final class WeatherConfigStore {
    public static final ComponentConfigStore<WeatherConfigEntity> store =
            new ComponentConfigStore<>(1, "weather_config", WeatherConfigEntity.class, SharedLocationList.locations);
}
