/*
 * Serves two unrelated jobs through the same fields. Built from a Context, it measures the real
 * display, insets it into a bounds Rect and splits that into a 5-column by 3-row grid that
 * cellBounds turns into pixel rectangles. Built from a MotionLayout, the fields instead queue
 * states and progress that applyPendingState pushes onto that layout. Each instance supports only
 * its own constructor's methods, because bounds is cast to Rect or to MotionLayout.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SparseArray;
import android.view.WindowManager;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvotra.www.MainApplication;

import java.util.ArrayList;

import dimens.DimenUtils;
import scene.ScenePhase;

public final class MotionStateHelper {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile MotionStateHelper instance;
    public Object bounds;

    public float cellHeight;
    public float cellWidth;
    public int margin;
    public int spacing;

    /**
     * Only the first call's context is used; later calls return the cached grid whatever they
     * pass.
     */
    public static MotionStateHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (MotionStateHelper.class) {
                if (instance == null) {
                    instance = new MotionStateHelper(context);
                }
            }
        }
        return instance;
    }

    public MotionStateHelper(Context context) {

        // About 2.5 dp rounded: at density 2, 2.5*2+0.5=5.5 rounds to 6, giving spacing 12.
        margin = Math.round(
                2.5F * MainApplication.appContext.getResources().getDisplayMetrics().density + 0.5F
        );
        spacing = margin * 2;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // On API 30+ Context.getDisplay needs a context tied to a display, such as an Activity.
        if (Build.VERSION.SDK_INT >= 30) {
            context.getDisplay().getRealMetrics(displayMetrics);
        } else {
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        }
        Size size = new Size(displayMetrics.widthPixels, displayMetrics.heightPixels);
        Rect rect = new Rect(DimenUtils.dpToPx(context, 55.5F), DimenUtils.dpToPx(context, 21.5F), Math.round(size.getWidth() - (55.5F * context.getResources().getDisplayMetrics().density + 0.5F)), Math.round(size.getHeight() - (77.5F * context.getResources().getDisplayMetrics().density + 0.5F)));

        bounds = rect;
        // Five cells, four gaps of 2*margin and two outer margins total 5*cellWidth+10*margin, so
        // width 1000 with margin 6 gives cellWidth 188.
        cellWidth = (((Rect) rect).width() - margin * 5 * 2) * 1.0F / 5.0F;
        cellHeight = (((Rect) bounds).height() - margin * 3 * 2) * 1.0F / 3.0F;
    }

    // Pending MotionLayout state: margin/spacing hold the start/end state ids,
    // cellWidth/cellHeight the progress and velocity.
    public MotionStateHelper(MotionLayout constraintLayout) {

        cellHeight = Float.NaN;
        cellWidth = Float.NaN;
        margin = -1;
        spacing = -1;
        bounds = constraintLayout;
    }

    /**
     * Index i runs row-major over 5 columns, so i=7 is row 1, column 2. Spans widen the rect over
     * the extra cells plus the gaps between them: colSpan 2 with cellWidth 188 and spacing 12
     * gives width 388.
     */
    public Rect cellBounds(int i, int rowSpan, int colSpan) {
        int gridRow = i / 5;
        int gridCol = i % 5;
        Rect rect = (Rect) bounds;
        int left = Math.round((spacing + cellWidth) * gridCol + (rect.left + margin));
        int top = Math.round((spacing + cellHeight) * gridRow + (float) (rect.top + margin));
        return new Rect(
                left, top,
                Math.round(cellWidth * colSpan + (colSpan - 1) * spacing) + left,
                Math.round(cellHeight * rowSpan + (rowSpan - 1) * spacing) + top
        );
    }

    /**
     * Both ids set calls setTransition, only the end calls transitionToState, only the start jumps
     * via setState. Progress alone goes to setProgress(progress) and returns before the fields are
     * cleared.
     */
    public void applyPendingState() {
        MotionLayout motionLayout = (MotionLayout) bounds;

        int startState = margin;

        if (startState != -1 || spacing != -1) {
            int endState = spacing;
            ScenePhase setup = ScenePhase.SETUP;
            if (startState == -1) {
                motionLayout.transitionToState(endState);
            } else if (endState == -1) {
                motionLayout.setState(startState, -1, -1);
            } else {
                motionLayout.setTransition(startState, endState);
            }
        }
        if (Float.isNaN(cellHeight)) {
            if (Float.isNaN(cellWidth)) {
                return;
            }
            motionLayout.setProgress(cellWidth);
            return;
        }
        motionLayout.setProgress(cellWidth, cellHeight);
        cellWidth = Float.NaN;
        cellHeight = Float.NaN;
        margin = -1;
        spacing = -1;

    }
}
