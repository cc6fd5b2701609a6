// Compile stand-in for a library internal; no job runs it.
package app.view;

import android.view.View;

public interface InsetsListener {
    InsetsSnapshot applyInsets(View view, InsetsSnapshot insets);
}
