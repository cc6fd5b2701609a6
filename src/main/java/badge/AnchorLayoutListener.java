/*
 * Copies an anchor view's layout into a badge drawable whenever the anchor is laid out again. For
 * kind 0 it stores the view's on-screen x and its window's visible display frame, which the badge
 * later reads to shift itself back inside the window.
 */
package badge;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

public final class AnchorLayoutListener implements View.OnLayoutChangeListener {
    // 0: target is a BadgeDrawable; otherwise a NavigationBarItemView
    public final int kind;
    /**
     * Cast according to kind when a layout change arrives, so a target of the wrong type throws
     * ClassCastException there, not at construction.
     */
    public final Object target;

    public AnchorLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean visible;
        switch (this.kind) {
            case 0:
                BadgeDrawable badgeDrawable = (BadgeDrawable) this.target;
                int[] iArr = new int[2];
                // Fills [x, y] in screen pixels; only x is kept because the badge only shifts
                // horizontally.
                view.getLocationOnScreen(iArr);
                badgeDrawable.anchorX = iArr[0];
                // Written in place into the badge's own Rect, so no new Rect is made per layout
                // pass.
                view.getWindowVisibleDisplayFrame(badgeDrawable.windowFrame);
                return;
            default:
                NavigationBarItemView itemView = (NavigationBarItemView) this.target;
                return;
        }
    }
}
