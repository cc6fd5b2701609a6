// Compile stand-in for a library internal; no job runs it.
package bounds;

import android.graphics.Rect;
import android.view.View;

public final class SearchBounds {
    public Rect expandedBounds;
    public Rect collapsedBounds;

    public SearchBounds(View view) {
    }

    public float getExpandedCornerRadius() {
        return 0f;
    }
}
