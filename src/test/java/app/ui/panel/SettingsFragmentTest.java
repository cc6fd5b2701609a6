package app.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The language rows of the settings panel set the app's locale; the relaunched main screen
 * shows it with the panel still open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsFragmentTest {

    @Test
    public void theSecondRowSetsTraditionalChinese() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        main.findViewById(R.id.tv_menu_settings).requestFocus();
        ShadowLooper.idleMainLooper();
        SettingsFragment panel = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_panel);

        RecyclerView languages = panel.requireView().findViewById(R.id.rv_language);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("zh-TW", AppCompatDelegate.getApplicationLocales().toLanguageTags());

        // The system's part: the new locale, and the activity relaunched with the panel open.
        RuntimeEnvironment.setQualifiers("+zh-rTW");
        controller.recreate();
        main = controller.get();
        assertEquals("設定", ((TextView) main.findViewById(R.id.tv_menu_settings)).getText().toString());
        main.onBackPressed();
        assertEquals(null, main.getSupportFragmentManager().findFragmentById(R.id.fl_panel));
        assertFalse(main.isFinishing());
    }
}
