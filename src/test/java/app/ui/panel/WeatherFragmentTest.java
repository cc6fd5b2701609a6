package app.ui.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.activity.EditActivity;
import com.torvotra.www.ui.activity.MainActivity;
import com.torvotra.www.ui.view.comps.weather.Weather0View;
import com.torvotra.www.ui.view.comps.weather.WeatherBaseView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.config.WeatherConfigStore;
import app.util.MotionStateHelper;
import cloud.CloudServer;

/**
 * The weather panel, the city picked in EditActivity and the weather view on the main screen,
 * fed by the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class WeatherFragmentTest {
    private CloudServer cloud;

    @Before
    public void startCloud() throws Exception {
        MotionStateHelper.instance = null;
        cloud = new CloudServer(0, CloudServer.defaultDataDir());
        cloud.start();
        ApiClient.baseUrl = cloud.baseUrl();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    @Test
    public void aChosenStyleAndCityShowThatCitysWeatherOnTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        main.findViewById(R.id.tv_menu_weather).requestFocus();
        WeatherFragment panel = (WeatherFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_panel);

        // The style tab shows the style list; the first item is Weather0View.
        panel.requireView().findViewById(R.id.tv_tab_weather_select).requestFocus();
        RecyclerView styles = panel.requireView().findViewById(R.id.rv_weather_styles);
        idle(200);
        styles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, WeatherConfigStore.store.load().getStyle_id());

        View cityTab = panel.requireView().findViewById(R.id.tv_tab_weather_city);
        cityTab.requestFocus();
        cityTab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        EditActivity picker = Robolectric.buildActivity(EditActivity.class, edit).setup().get();
        RecyclerView cities = picker.cityList;
        for (int i = 0; i < 200 && picker.adapter.getItemCount() == 0; i++) {
            idle(10);
            Thread.sleep(10);
        }
        picker.editText.setText("Shenzhen");
        idle(100);
        assertEquals(1, picker.adapter.getItemCount());
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());

        // Back, with the focus still on the panel's city tab, closes the panels.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        WeatherBaseView weather = weatherOnMainScreen(main);
        assertTrue(weather instanceof Weather0View);
        for (int i = 0; i < 300 && weather.weather == null; i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertEquals("Shenzhen", weather.locationView.getText().toString());
        assertEquals("20°", weather.tempView.getText().toString());
        assertEquals("Showers", weather.conditionView.getText().toString());
    }

    @Test
    public void anUnknownCityLeavesTheViewWithoutData() throws Exception {
        WeatherConfigEntity config = new WeatherConfigEntity();
        config.setStyle_id(0);
        config.setCity_name("Atlantis");
        WeatherConfigStore.store.save(config);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WeatherBaseView weather = weatherOnMainScreen(main);
        for (int i = 0; i < 100; i++) {
            idle(10);
            Thread.sleep(10);
        }
        assertNull(weather.weather);
        assertEquals("", weather.tempView.getText().toString());
    }

    private static WeatherBaseView weatherOnMainScreen(MainActivity main) {
        idle(100);
        FrameLayout comps = main.findViewById(R.id.fl_comps);
        for (int i = 0; i < comps.getChildCount(); i++) {
            if (comps.getChildAt(i) instanceof WeatherBaseView) {
                return (WeatherBaseView) comps.getChildAt(i);
            }
        }
        fail("no weather view on the main screen");
        return null;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
