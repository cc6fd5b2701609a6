/*
 * Moves a highlight view over whichever grid cell gains focus on the move screen. The newly
 * focused view's Integer tag gives its cell index. That index is copied onto the highlight and
 * turned into pixel coordinates from the layout values held by the shared MotionStateHelper.
 */
package app.ui.listeners;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.util.MotionStateHelper;

import com.torvotra.www.ui.activity.MoveActivity;

public final class MoveFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MoveActivity activity;
    public MoveFocusListener(MoveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view1) {
        // Only a newly focused view that carries a tag moves the highlight. A tag that is not an
        // Integer fails the cast.
        Object tag = view1 == null ? null : view1.getTag();
        if (tag != null) {
            int __n = (Integer) tag;
            MoveActivity __activity = this.activity;
            if (__activity.selectedView != null) __activity.selectedView.setTag(__n);
            if (__activity.selectedView != null) {
                // The tag is the focused cell's index in a grid of 5 columns
                int[] __locationWithGrid = new int[2];
                MotionStateHelper __layoutManager = MotionStateHelper.getInstance(__activity);
                int __columns = 5;
                // For example, index 7 gives row 1 and column 2, so x is bounds.left plus margin
                // plus 2 times (cellWidth plus spacing).
                int __rowIndex = __n / __columns;
                int __columnIndex = __n % __columns;
                __locationWithGrid[0] = Math.round(((Rect)__layoutManager.bounds).left + __layoutManager.margin + (__columnIndex * (__layoutManager.cellWidth + __layoutManager.spacing)));
                __locationWithGrid[1] = Math.round(((Rect)__layoutManager.bounds).top + __layoutManager.margin + (__rowIndex * (__layoutManager.cellHeight + __layoutManager.spacing)));
                // The highlight is made visible before it is positioned, so a previously
                // hidden highlight appears at the new cell.
                __activity.selectedView.setVisibility(View.VISIBLE);
                __activity.selectedView.setX(__locationWithGrid[0]);
                __activity.selectedView.setY(__locationWithGrid[1]);
            }
        }
    }
}
