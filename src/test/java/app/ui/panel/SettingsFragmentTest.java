package app.ui.panel;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * J8: the language rows of the settings panel set the app's locale.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SettingsFragmentTest {

    @Test
    public void theSecondRowSetsTraditionalChinese() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        main.findViewById(R.id.tv_menu_settings).requestFocus();
        ShadowLooper.idleMainLooper();
        SettingsFragment panel = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_panel);

        RecyclerView languages = panel.requireView().findViewById(R.id.rv_language);
        languages.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("zh-TW", AppCompatDelegate.getApplicationLocales().toLanguageTags());
    }
}
