// Compile stand-in for a shrunk library internal; no job runs it.
package app.material;

import android.view.View;

public abstract class ToolbarUtils {
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
