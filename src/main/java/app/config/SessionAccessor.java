package app.config;

import androidx.fragment.app.h_2;

import com.torvotra.www.entity.WeatherConfigEntity;

/**
 * The weather component's config store, under each name its callers read.
 */
public final class SessionAccessor {
    public static final h_2<WeatherConfigEntity> store =
            new h_2<>(1, "weather_config", WeatherConfigEntity.class, SharedLocationList.locations);
    public static final h_2<WeatherConfigEntity> weatherConfig = store;
    public static final h_2<WeatherConfigEntity> manager = store;
    public static final h_2<WeatherConfigEntity> instance = store;
}
