/*
 * After a successful callback, fills the edit field with the location held in the weather config.
 */
package app.ui.listeners;

import android.widget.TextView;

import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.ui.activity.EditActivity;

import app.config.WeatherConfigStore;
import config.SuccessCallback;

import app.text.LocationTextUtils;

public final class WeatherLocationCallback implements SuccessCallback {
    public final EditActivity activity;
    public WeatherLocationCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        TextView locationView = activity.editText;
        String[] names = new String[3];
        WeatherConfigEntity weatherEntity = (WeatherConfigEntity) WeatherConfigStore.store.load();
        // The entity is read from the store on each call. Its names go in as country, region, then
        // city, and joinNames receives them in that order.
        names[0] = weatherEntity.getCountry_name();
        names[1] = weatherEntity.getRegion_name();
        names[2] = weatherEntity.getCity_name();
        locationView.setText(LocationTextUtils.joinNames(names));
    }
}
