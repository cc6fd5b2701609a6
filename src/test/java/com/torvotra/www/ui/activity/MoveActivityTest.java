/*
 * Exercises MoveActivity on a clock component saved in TimeConfigStore. storeClock writes the
 * style and cell, startMove opens the screen in type 0 and lets the looper settle, and press
 * delivers a key down and up to the focused view. When that view does not handle a right arrow,
 * press moves the focus itself. After OK the tests read the saved cell back, and the first test
 * also opens MainActivity to check the clock is laid out on that cell. The grid helper is held in
 * a static, so forgetTheGrid clears it before each test.
 */
package com.torvotra.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.ui.view.comps.clock.ClockBaseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.config.TimeConfigStore;
import app.util.MotionStateHelper;

/**
 * The D-pad moves a component over the 5x3 grid and OK saves the cell, which the main screen
 * then uses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MoveActivityTest {

    @Before
    public void forgetTheGrid() {
        MotionStateHelper.instance = null;
    }

    @Test
    public void movingTheClockTwoCellsRightAndSavingPutsItThereOnTheMainScreen() {
        storeClock(0, 0);
        MoveActivity move = startMove();
        // It opens on its own cell, not shifted by the cell's offset twice.
        Rect start = MotionStateHelper.getInstance(move).cellBounds(0, 1, 1);
        // A zero delta, so any extra offset at all fails.
        assertEquals(start.left, move.selectedView.getX(), 0f);
        assertEquals(start.top, move.selectedView.getY(), 0f);

        // Two right presses from cell 0 move the clock to cell 2 on the same row; the centre key
        // is the OK that saves and closes.
        press(move, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(move, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(move, KeyEvent.KEYCODE_DPAD_CENTER);

        assertTrue(move.isFinishing());
        // Read from the store rather than the view, so the save itself is what is checked.
        assertEquals(2, TimeConfigStore.store.load().getPosition());
        // A fresh main activity lays out from the stored position, so this shows the moved cell is
        // what the main screen uses.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FrameLayout comps = main.findViewById(R.id.fl_comps);
        View clock = comps.getChildAt(0);
        assertTrue(clock instanceof ClockBaseView);
        // A 1x1 block at cell 2 is row 0, column 2.
        Rect cell = MotionStateHelper.getInstance(main).cellBounds(2, 1, 1);
        assertEquals(cell.left, ((FrameLayout.LayoutParams) clock.getLayoutParams()).leftMargin);
        assertEquals(cell.top, ((FrameLayout.LayoutParams) clock.getLayoutParams()).topMargin);
    }

    @Test
    public void aTwoColumnClockDoesNotGoIntoTheLastColumn() {
        // Clock7DateView spans 2 columns; cell 3 is the last column it fits in.
        storeClock(7, 3);
        MoveActivity move = startMove();

        // From cell 3 a right move would put the 2-wide clock on columns 4 and 5, past the fifth
        // column, so the saved cell stays 3.
        press(move, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(move, KeyEvent.KEYCODE_DPAD_CENTER);

        assertEquals(3, TimeConfigStore.store.load().getPosition());
    }

    /**
     * Overwrites the stored clock config with a new entity holding only a style and a cell.
     */
    private static void storeClock(int style, int position) {
        TimeConfigEntity clock = new TimeConfigEntity();
        clock.setStyle_id(style);
        clock.setPosition(position);
        TimeConfigStore.store.save(clock);
    }

    /**
     * Type 0 is the mode that moves the clock saved in TimeConfigStore; the 100 ms idle lets
     * posted layout and focus work finish before the first key.
     */
    private static MoveActivity startMove() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoveActivity.class);
        intent.putExtra("type", 0);
        MoveActivity move = Robolectric.buildActivity(MoveActivity.class, intent).setup().get();
        idle();
        return move;
    }

    /**
     * A key to the focused view; an arrow key it leaves unhandled moves the focus, as the window
     * does.
     */
    private static void press(MoveActivity move, int code) {
        View focused = move.getWindow().getDecorView().findFocus();
        // Only the down event's result decides whether focus moves; the up event goes to the same
        // view to complete the press.
        boolean handled = focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        focused.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        // Only the right arrow gets this fallback, the one arrow these tests press.
        if (!handled && code == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // focusSearch can find no view to the right; then the focus stays where it is.
            View next = focused.focusSearch(View.FOCUS_RIGHT);
            if (next != null) {
                next.requestFocus(View.FOCUS_RIGHT);
            }
        }
        idle();
    }

    /**
     * Advances the looper clock 100 ms so work posted by a key is done before the next step.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
