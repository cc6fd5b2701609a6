package locale;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /**
     * The app's own language when one is set (the Settings panel), else the device's.
     */
    public static boolean isChineseLocale() {
        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
        Locale locale = appLocales.isEmpty() ? Locale.getDefault() : appLocales.get(0);
        return locale != null && "zh".equals(locale.getLanguage());
    }
}
