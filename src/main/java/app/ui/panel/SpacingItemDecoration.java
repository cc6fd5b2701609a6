/*
 * Adds equal left and right spacing around each RecyclerView item.
 */
package app.ui.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;

    public SpacingItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Both sides get the full value and top and bottom stay unchanged, so 8 px leaves a 16 px
        // gap between neighbours and 8 px at each end.
        rect.right = horizontalSpacing;
        rect.left = horizontalSpacing;
    }
}
