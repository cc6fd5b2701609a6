/*
 * Handles a tap on a city row. It puts the formatted location into the EditActivity's text field
 * with the cursor at the end, saves the location into the stored weather config when it differs
 * from the saved one, posts an event, and closes the activity. Nothing happens while the adapter
 * has no listener.
 */
package app.ui.list;

import android.text.TextUtils;
import android.view.View;

import com.torvotra.www.entity.LocationEntity;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.ui.activity.EditActivity;

import app.bus.EventBus;
import app.config.WeatherConfigStore;
import app.events.WeatherConfigEvent;
import app.text.LocationTextUtils;
import app.ui.listeners.WeatherLocationCallback;

public final class LocationClickListener implements View.OnClickListener {

    public final LocationEntity location;

    public final CityAdapter adapter;

    public LocationClickListener(CityAdapter adapter, LocationEntity location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public final void onClick(View v) {
        final WeatherLocationCallback listener = adapter.listener;
        if (listener != null) {
            EditActivity activity = listener.activity;

            final String text = LocationTextUtils.formatLocation(location);
            activity.editText.setText(text);
            // The cursor goes after the last char; text.length() is the largest valid selection
            // index.
            activity.editText.setSelection(text.length());

            final app.config.ComponentConfigStore config = WeatherConfigStore.store;
            final WeatherConfigEntity entity = (WeatherConfigEntity) config.load();
            // The saved label is rebuilt from the three stored names and compared to the new one
            // as plain strings, so a saved entry only counts as unchanged when joinNames yields
            // exactly what formatLocation does.
            final String oldLabel = LocationTextUtils.joinNames(new String[]{entity.getCountry_name(), entity.getRegion_name(), entity.getCity_name()});
            final String newLabel = LocationTextUtils.formatLocation(location);
            // Only store the picked location when it differs from the saved one.
            if (TextUtils.isEmpty(oldLabel) || !oldLabel.equals(newLabel)) {
                entity.setCountry_name(location.getCountry());
                entity.setRegion_name(location.getProvince());
                entity.setCity_name(location.getCity());
                // The save comes before the event, so subscribers that read the store see the new
                // location.
                config.save(entity);
                EventBus.getDefault().post(new WeatherConfigEvent());
            }

            ((WeatherLocationCallback) listener).activity.finish();
        }
    }
}
