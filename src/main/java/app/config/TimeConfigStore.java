package app.config;

import androidx.fragment.app.h_2;

import com.torvotra.www.entity.TimeConfigEntity;

/**
 * The clock component's config store.
 */
public final class TimeConfigStore {
    public static final h_2<TimeConfigEntity> store =
            new h_2<>(0, "time_config", TimeConfigEntity.class, TimeStyleList.styleNames);
    public static final h_2<TimeConfigEntity> instance = store;
}
