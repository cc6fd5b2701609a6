/*
 * Drives the edit screen through Robolectric in both modes chosen by the "type" extra. In mode 2,
 * with ApiClient pointed at a running CloudServer, it waits for the city list and search text to
 * fill, checks the highlight spans, narrows the list by a filter and saves a clicked row to
 * WeatherConfigStore. In mode 1 it saves typed text into GreetingsConfigStore through the Done
 * action. Both tests build the activity with start. The city test calls idle between polls because
 * the list and text arrive asynchronously.
 */
package com.torvotra.www.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.torvotra.www.R;
import com.torvotra.www.entity.LocationEntity;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.transport.net.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.config.GreetingsConfigStore;
import app.config.WeatherConfigStore;
import cloud.CloudServer;

/**
 * The city search and pick (type 2) and the greetings text (type 1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class EditActivityTest {

    @Test
    public void theCurrentLocationAndATypedFilterNarrowTheListAndAPickIsSaved() throws Exception {
        CloudServer cloud = new CloudServer(0, CloudServer.defaultDataDir());
        cloud.start();
        try {
            // Set before start(2) so the activity's first request already goes to this server.
            ApiClient.baseUrl = cloud.baseUrl();
            EditActivity edit = start(2);
            // Polls up to 300 times, each round running 20 ms of looper time plus a 10 ms sleep,
            // until both the list and the text have content; if they never do, the loop simply
            // ends and the asserts below fail.
            for (int i = 0; i < 300 && (edit.adapter.cities.isEmpty() || edit.editText.length() == 0); i++) {
                idle();
                Thread.sleep(10);
            }
            // Without a stored city the search opens with the current location (London).
            assertEquals("London", edit.editText.getText().toString());
            assertEquals(1, edit.adapter.getItemCount());

            // A dotted capital I lowers to two chars; the highlight still marks the typed text.
            LocationEntity izmir = new LocationEntity();
            izmir.setCountry("Türkiye");
            izmir.setCity("İzmir");
            // Added straight to the adapter's backing list, so the next filter pass sees this row
            // without a server round trip.
            edit.adapter.cities.add(izmir);
            edit.editText.setText("mir");
            idle();
            // Row 0's city text must be a Spanned, because the highlight is applied as spans on
            // it.
            Spanned row = (Spanned) ((TextView) edit.cityList.getChildAt(0).findViewById(R.id.tvCity)).getText();
            Object[] spans = row.getSpans(0, row.length(), Object.class);
            // Both spans must sit on the shown "mir": lowered, "İzmir" becomes six chars with
            // "mir" at index 3, while in the shown text it starts at index 2, so an unadjusted
            // offset would land one place off.
            assertEquals(2, spans.length);
            for (Object span : spans) {
                assertEquals("mir", row.subSequence(row.getSpanStart(span), row.getSpanEnd(span)).toString());
            }

            edit.editText.setText("guangdong");
            idle();
            // "guangdong" appears in neither "Shenzhen" nor "China", so this filter only keeps
            // Shenzhen by matching the region too; filteredCities index 1 is the row at adapter
            // position 1.
            assertEquals(2, edit.adapter.getItemCount());
            LocationEntity second = (LocationEntity) edit.adapter.filteredCities.get(1);
            assertEquals("Shenzhen", second.getCity());

            // The store is read right after the click with no idle, so the save has to happen
            // inside the click handler.
            edit.cityList.findViewHolderForAdapterPosition(1).itemView.performClick();
            WeatherConfigEntity config = WeatherConfigStore.store.load();
            assertEquals("China", config.getCountry_name());
            assertEquals("Guangdong", config.getRegion_name());
            assertEquals("Shenzhen", config.getCity_name());
            assertTrue(edit.isFinishing());
        } finally {
            // Stops the server even when an assertion above fails.
            cloud.stop();
        }
    }

    @Test
    public void doneSavesTheGreetingAndReturnsOk() {
        // Mode 1 makes no request, so no server is started and baseUrl is left alone.
        EditActivity edit = start(1);
        edit.editText.setText("Good morning");
        // Calls the editor action directly, as the keyboard would; save, result code and finish
        // are then checked with no looper idle, so all three happen inside this call.
        edit.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Good morning", GreetingsConfigStore.store.load().getText());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());
    }

    /**
     * Passes the mode in the "type" extra; setup() takes the activity through create, start and
     * resume before it is returned.
     */
    private static EditActivity start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper clock by 20 ms and runs what falls due, so posted filter and list
     * updates land before the next check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
