package app.config;

import com.torvotra.www.entity.WeatherConfigEntity;

/**
 * The weather component's config store, under each name its callers read.
 */
public final class WeatherConfigStore {
    public static final ComponentConfigStore<WeatherConfigEntity> store =
            new ComponentConfigStore<>(1, "weather_config", WeatherConfigEntity.class, SharedLocationList.locations);
    public static final ComponentConfigStore<WeatherConfigEntity> weatherConfig = store;
    public static final ComponentConfigStore<WeatherConfigEntity> manager = store;
    public static final ComponentConfigStore<WeatherConfigEntity> instance = store;
}
