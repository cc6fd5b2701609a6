/*
 * Static one-line wrappers around platform members for color spaces, bitmap decode options, canvas
 * clip-out, configuration color mode and broadcast registration, so callers reach them through a
 * single class. No method keeps state; each only writes the field it names or makes the call it
 * wraps.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;

import com.torvotra.www.ui.view.comps.clock.ClockReceiver;

public abstract class ColorApiCompat {

    public static ColorSpace srgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    public static void clearOutColorSpace(BitmapFactory.Options opts) {
        opts.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options opts) {
        opts.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options opts) {
        opts.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace space) {
        opts.inPreferredColorSpace = space;
    }

    public static void clipOutRect(Canvas c, RectF r) {
        c.clipOutRect(r);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps the clock receiver from getting broadcasts that other apps send.
     */
    public static void registerReceiver(Context ctx, ClockReceiver receiver, IntentFilter filter) {
        ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
