// Compile stand-in for a library internal; no job runs it.
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean slideOut(View view);
}
