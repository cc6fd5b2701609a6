/*
 * Pairs a sheet behavior with the runnable that settles it. A BottomSheetBehavior gets mode 1 and
 * a DelayedActionTicker. A SideSheetBehavior gets mode 0 and a DispatchTask of kind 0, which
 * clears scheduled when it runs.
 */
package app.ui.dispatch;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.media.DelayedActionTicker;

public final class SheetSettleHelper {
    public final CoordinatorLayout.Behavior behavior;
    /**
     * 0 for side sheets and 1 for bottom sheets; settle() treats any value other than 0 as a
     * bottom sheet.
     */
    public final int mode;
    public final Runnable settleTask;
    /**
     * Reset to false by DispatchTask kind 0 when the side-sheet task runs.
     */
    public boolean scheduled;
    public int state;

    public SheetSettleHelper(BottomSheetBehavior behavior) {
        this.mode = 1;
        this.behavior = behavior;
        // The type of settleTask must match mode, because settle() casts it to DelayedActionTicker
        // for mode 1 and to DispatchTask for mode 0.
        this.settleTask = new DelayedActionTicker(7, this);
    }

    public SheetSettleHelper(SideSheetBehavior behavior) {
        this.mode = 0;
        this.behavior = behavior;
        this.settleTask = new DispatchTask(0, this);
    }

    public final void settle(int newState) {
        int behaviorType = this.mode;
        Runnable task = this.settleTask;
        CoordinatorLayout.Behavior behaviorObj = this.behavior;
        switch (behaviorType) {
            case 0: {
                SideSheetBehavior sideSheet = (SideSheetBehavior) behaviorObj;
                return;
            }
            default: {
                BottomSheetBehavior bottomSheet = (BottomSheetBehavior) behaviorObj;
                return;
            }
        }
    }
}
