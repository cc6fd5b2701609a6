// Compile stand-in for a shrunk library internal; no job runs it.
package materialutil;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarUtils {
    public static ImageButton getNavigationButton(Toolbar toolbar) {
        return null;
    }

    public static ActionMenuView getMenuView(Toolbar toolbar) {
        return null;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static Rect getBoundsRelativeTo(View view, View other) {
        return new Rect();
    }
}
