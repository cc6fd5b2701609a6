/*
 * Holds the clock store: kind 0, stored as JSON under time_config, with views picked from
 * TimeStyleList.
 */
package app.config;

import com.torvotra.www.entity.TimeConfigEntity;

/**
 * The clock component's config store.
 */
public final class TimeConfigStore {
    public static final ComponentConfigStore<TimeConfigEntity> store =
            new ComponentConfigStore<>(0, "time_config", TimeConfigEntity.class, TimeStyleList.styleNames);
}
