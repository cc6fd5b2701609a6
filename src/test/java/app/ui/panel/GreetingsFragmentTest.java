package app.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.GreetingsConfigEntity;
import com.torvotra.www.ui.activity.EditActivity;
import com.torvotra.www.ui.activity.MainActivity;
import com.torvotra.www.ui.view.comps.GreetingsView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.config.GreetingsConfigStore;
import app.util.MotionStateHelper;

/**
 * The greetings panel, its text edited in EditActivity, its alignment, Move and the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class GreetingsFragmentTest {

    @Before
    public void forgetTheGrid() {
        MotionStateHelper.instance = null;
    }

    @Test
    public void anEditedTextShowsOnTheMainScreenWithTheChosenAlignment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GreetingsFragment panel = openPanel(main);

        // The second alignment row is "Right" (1, end).
        panel.requireView().findViewById(R.id.tv_tab_greetings_style).requestFocus();
        RecyclerView alignments = panel.requireView().findViewById(R.id.rv_greetings_style);
        ShadowLooper.idleMainLooper();
        alignments.findViewHolderForAdapterPosition(1).itemView.performClick();

        editTo(main, panel, "Good morning");
        GreetingsView preview = (GreetingsView) panel.greetingsView;
        assertEquals("Good morning", preview.getText().toString());

        // Focus passing through the panel as it closes shows no tip.
        ShadowToast.reset();
        closePanels(main);
        assertNull(ShadowToast.getLatestToast());
        GreetingsView shown = greetingsOnMainScreen(main);
        assertEquals("Good morning", shown.getText().toString());
        assertEquals(Gravity.END, shown.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void anEmptyTextRemovesTheGreeting() {
        GreetingsConfigEntity stored = new GreetingsConfigEntity();
        stored.setText("Hello");
        GreetingsConfigStore.store.save(stored);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GreetingsFragment panel = openPanel(main);
        assertTrue(panel.greetingsView instanceof GreetingsView);

        editTo(main, panel, "");
        assertNull(panel.greetingsView);

        closePanels(main);
        assertNull(greetingsOnMainScreen(main));
    }

    @Test
    public void moveWithNoGreetingShowsTheTipAndOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GreetingsFragment panel = openPanel(main);

        press(panel.requireView().findViewById(R.id.tv_tab_greetings_move));

        assertEquals(main.getString(R.string.hint_greetings), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static GreetingsFragment openPanel(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        main.findViewById(R.id.tv_menu_greetings).requestFocus();
        ShadowLooper.idleMainLooper();
        return (GreetingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_panel);
    }

    /** OK on the Edit tab, the text typed in EditActivity, Done, and its result back to the panel. */
    private static void editTo(MainActivity main, GreetingsFragment panel, String text) {
        press(panel.requireView().findViewById(R.id.tv_tab_greetings_edit));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.intent.getIntExtra("type", 0));

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, started.intent).setup().get();
        edit.editText.setText(text);
        ((TextView) edit.editText).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(edit.isFinishing());
        shadowOf(main).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void press(View tab) {
        tab.requestFocus();
        tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        ShadowLooper.idleMainLooper();
    }

    /** Up to the menu row, then Back. */
    private static void closePanels(MainActivity main) {
        main.findViewById(R.id.tv_menu_greetings).requestFocus();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static GreetingsView greetingsOnMainScreen(MainActivity main) {
        FrameLayout comps = main.findViewById(R.id.fl_comps);
        for (int i = 0; i < comps.getChildCount(); i++) {
            if (comps.getChildAt(i) instanceof GreetingsView) {
                return (GreetingsView) comps.getChildAt(i);
            }
        }
        return null;
    }
}
