/*
 * Loads font resources through the application context and memoizes each Typeface by resource id
 * in a map shared across threads.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import com.torvotra.www.MainApplication;

import androidx.core.content.res.ResourcesCompat;

import java.util.concurrent.ConcurrentHashMap;

public abstract class TypefaceCache {

    public static final ConcurrentHashMap typefaces = new ConcurrentHashMap();

    public static Typeface getTypeface(int fontRes) {
        Typeface cached = (Typeface) typefaces.get(fontRes);

        if (cached != null) return cached;

        Context context = MainApplication.appContext;
        Typeface loaded;
        // A restricted context yields null, and null results are never stored, so later calls
        // retry the load.
        if (context.isRestricted()) {
            loaded = null;
        } else {
            loaded = ResourcesCompat.getFont(context, fontRes);
        }

        if (loaded != null) {
            // If two threads load the same font at once, the first stored instance wins and both
            // callers return it.
            Typeface existing = (Typeface) typefaces.putIfAbsent(
                    fontRes,
                    loaded
            );

            return existing != null
                    ? existing
                    : loaded;
        }

        return null;
    }

}
