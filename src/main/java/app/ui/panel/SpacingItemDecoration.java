package app.ui.panel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.g;

public final class SpacingItemDecoration extends g {
    public final int horizontalSpacing;

    public SpacingItemDecoration(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public final void a(Rect rect, View view, RecyclerView recyclerView) {
        // Both sides get the spacing, so neighbours end up twice as far apart. With 8 there is 16
        // between items and 8 at each end. Top and bottom are left unchanged.
        rect.right = horizontalSpacing;
        rect.left = horizontalSpacing;
    }
}
