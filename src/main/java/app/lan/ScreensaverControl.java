package app.lan;

import android.content.Context;

import com.torvotra.www.transport.lan.dto.ScreensaverDto;

import app.bus.EventBus;
import app.config.GreetingsConfigStore;
import app.config.TimeConfigStore;
import app.config.WeatherConfigStore;
import app.events.TimeConfigEvent;
import app.events.WeatherConfigEvent;
import app.util.AppExecutors;
import event.ConfigChangedEvent;

/**
 * The LAN server's hold on the screensaver: taking a pushed config and bringing the main screen
 * back.
 */
public final class ScreensaverControl {

    /**
     * True when config carries no component. Otherwise each component it carries is stored, and
     * the panels showing it are told.
     */
    public static boolean isConfigEmpty(ScreensaverDto config) {
        if (config == null || (config.getTime_config() == null && config.getWeather_config() == null
                && config.getGreetings_config() == null)) {
            return true;
        }
        if (config.getTime_config() != null) {
            TimeConfigStore.store.save(config.getTime_config());
            EventBus.getDefault().post(new TimeConfigEvent());
        }
        if (config.getWeather_config() != null) {
            WeatherConfigStore.store.save(config.getWeather_config());
            EventBus.getDefault().post(new WeatherConfigEvent());
        }
        if (config.getGreetings_config() != null) {
            GreetingsConfigStore.store.save(config.getGreetings_config());
            EventBus.getDefault().post(new ConfigChangedEvent());
        }
        return false;
    }

    /**
     * Opens the main screen on the main thread; with openPreview it goes on to the preview.
     */
    public static void refreshScreensaver(Context context, boolean openPreview) {
        AppExecutors.mainHandler.post(new PreviewLauncher(context, openPreview));
    }
}
