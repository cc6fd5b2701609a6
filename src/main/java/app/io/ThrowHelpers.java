/*
 * Static helpers each build and throw an exception, some with a message joined from the given
 * parts. The class also acts as a list listener that applies a chosen index. Its kind decides
 * whether the index switches the app locale or stores a wallpaper photo interval.
 */
package app.io;

import android.content.SharedPreferences;
import android.os.Build;

import app.media.MultiViewHost;
import app.ui.list.IntSelectionListener;
import app.bus.EventBus;
import app.event.RefreshEvent;
import app.util.AppUtils;

import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class ThrowHelpers implements IntSelectionListener {

    public final int kind;

    public ThrowHelpers(int kind) {
        this.kind = kind;
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentWithValues(int i, String description, Object value) {
        // The parts are joined with no separators: "bad", 3 and "x" give "bad3x".
        throw new IllegalArgumentException(new StringBuilder(description).append(i).append(value).toString());
    }

    public static void throwIllegalState(Object name, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(name).toString().toString());
    }

    public static void throwIo(String message) {
        // IOException is a checked exception; sneakyThrow lets it leave this method without a
        // throws clause.
        throw sneakyThrow(new IOException(message));
    }

    public static void throwIllegalArgumentWithChar(String namePrefix, int value, int character) {
        // value is appended as a number and character as a char, so "n", 5 and 65 give "n5A".
        throw new IllegalArgumentException(new StringBuilder(namePrefix).append(value).append((char) character).toString());
    }

    public static void throwIllegalArgumentWithBuilder(StringBuilder builder, Object value) {
        // The caller's builder is changed before the throw.
        builder.append(value);
        throw new IllegalArgumentException(builder.toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    @Override
    public void onIndexSelected(int index) {
        switch (kind) {
            case 4:
            // Index 1 selects the Taiwan Chinese tag; every other index falls back to English.
            androidx.core.os.LocaleListCompat l = androidx.core.os.LocaleListCompat.forLanguageTags(index == 1 ? "zh-TW" : "en");
            Objects.requireNonNull(l);
            androidx.appcompat.app.AppCompatDelegate.setApplicationLocales(l);
            return;
            default:
            // An unchanged index skips the preference write and the refresh event.
            if (AppUtils.getIntervalIndex() != index) {
                ((SharedPreferences) MultiViewHost.instance().preferences).edit().putInt("wallpaper_photo_interval", index).apply();
                // The in-memory copy is updated alongside the preference before subscribers are
                // notified.
                AppUtils.intervalIndex = index;
                EventBus.getDefault().post(new RefreshEvent());
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
