package app.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.TimeConfigEntity;
import com.torvotra.www.ui.activity.MainActivity;
import com.torvotra.www.ui.view.comps.clock.Clock4DateView;
import com.torvotra.www.ui.view.comps.clock.ClockBaseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.config.TimeConfigStore;
import app.util.MotionStateHelper;

/**
 * The Time panel saves the chosen clock style and font colour, the main screen shows that
 * clock, and Delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TimeFragmentTest {

    @Before
    public void forgetTheGrid() {
        MotionStateHelper.instance = null;
    }

    @Test
    public void aChosenStyleAndFontColourShowThatClockAndDeleteRemovesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TimeFragment panel = openTimePanel(main);

        // The fifth style is Clock4DateView; a new clock is White (font_color 1), which shows on
        // the black screen, and the first font colour is Black (font_color 0).
        RecyclerView styles = panel.requireView().findViewById(R.id.rv_time_styles);
        styles.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals(1, TimeConfigStore.store.load().getFont_color());
        panel.requireView().findViewById(R.id.tv_tab_time_font).requestFocus();
        idle();
        RecyclerView fonts = panel.requireView().findViewById(R.id.rv_time_font);
        fonts.findViewHolderForAdapterPosition(0).itemView.performClick();

        TimeConfigEntity config = TimeConfigStore.store.load();
        assertEquals(4, config.getStyle_id());
        assertEquals(0, config.getFont_color());

        closePanels(main);
        ClockBaseView clock = clockOnMainScreen(main);
        assertTrue(clock instanceof Clock4DateView);
        // Laid out, fitted and built, with the date line in the chosen colour.
        assertTrue(clock.scaleApplied);
        assertEquals(clock.getTextColor(false), clock.dateView.getCurrentTextColor());

        panel = openTimePanel(main);
        View delete = panel.requireView().findViewById(R.id.tv_tab_time_delete);
        delete.requestFocus();
        delete.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(-1, TimeConfigStore.store.load().getStyle_id());
        closePanels(main);
        assertNull(clockOnMainScreen(main));
    }

    private static TimeFragment openTimePanel(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        idle();
        return (TimeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_panel);
    }

    private static void closePanels(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static ClockBaseView clockOnMainScreen(MainActivity main) {
        FrameLayout comps = main.findViewById(R.id.fl_comps);
        for (int i = 0; i < comps.getChildCount(); i++) {
            if (comps.getChildAt(i) instanceof ClockBaseView) {
                return (ClockBaseView) comps.getChildAt(i);
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
