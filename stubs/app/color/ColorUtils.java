// Compile stand-in for a shrunk library internal; no job runs it.
package app.color;

import android.content.Context;

public abstract class ColorUtils {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
