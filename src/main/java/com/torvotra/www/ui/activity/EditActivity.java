/*
 * Sets up a text field over a city list and wires one of two modes from the type extra. For a
 * city, picks in the CityAdapter go to a WeatherLocationCallback, a SearchTextWatcher follows the
 * typing, and the cities file is parsed on a worker thread into items before a kind 17 task
 * returns to the main thread. For greetings, the field starts with the stored text and an editor
 * action listener takes over.
 */
package com.torvotra.www.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.LocationEntity;
import com.torvotra.www.entity.WeatherConfigEntity;
import com.torvotra.www.transport.net.ApiClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedList;

import app.config.GreetingsConfigStore;
import app.config.WeatherConfigStore;
import app.ui.dispatch.DispatchTask;
import app.ui.list.CityAdapter;
import app.ui.listeners.GreetingEditorListener;
import app.ui.listeners.SearchTextWatcher;
import app.ui.listeners.WeatherLocationCallback;
import app.util.AppExecutors;
import callback.ActivityHolder;
import helper.AppHelper;

/**
 * Edits one text (extra type): 1 the greetings text, saved by Done (GreetingEditorListener); 2 the
 * weather city, picked from the searchable list of the cities file (res/raw/cities), which opens
 * with the stored city or, without one, the current location from the cloud API.
 */
public class EditActivity extends AppCompatActivity {
    public EditText editText;
    public RecyclerView cityList;
    public CityAdapter adapter;
    public final LinkedList items = new LinkedList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_edit);
        editText = findViewById(R.id.et_edit);
        cityList = findViewById(R.id.rv_city);
        // A missing extra counts as 1, and any value other than 2 opens the greetings editor.
        if (getIntent().getIntExtra("type", 1) == 2) {
            editText.setHint(R.string.edit_hint_city);
            adapter = new CityAdapter();
            WeatherLocationCallback listener = new WeatherLocationCallback(this);
            adapter.listener = listener;
            cityList.setAdapter(adapter);
            // Kind 21 posts a received location to the main thread for this activity; the same
            // holder goes to the task posted once the file is read.
            ActivityHolder holder = new ActivityHolder(21, this);
            // The stored city is shown before the search starts listening, so the list opens whole.
            WeatherConfigEntity config = WeatherConfigStore.store.load();
            if (!TextUtils.isEmpty(config.getCity_name())) {
                listener.onSuccess();
            } else {
                ApiClient.fetchLocation(holder);
            }
            editText.addTextChangedListener(new SearchTextWatcher(this, 0));
            // Reading the cities file is kept off the main thread; the task below is posted after
            // the try block, so it also runs when the read throws an IOException.
            AppExecutors.workerPool.execute(() -> {
                try (InputStreamReader reader = new InputStreamReader(
                        getResources().openRawResource(R.raw.cities), StandardCharsets.UTF_8)) {
                    items.addAll(Arrays.asList(ApiClient.gson.fromJson(reader, LocationEntity[].class)));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                AppExecutors.mainHandler.post(new DispatchTask(17, new AppHelper(17, holder)));
            });
        } else {
            editText.setHint(R.string.edit_hint_greetings);
            editText.setText(GreetingsConfigStore.store.load().getText());
            // Puts the cursor after the last character, so typing adds to the stored greeting.
            editText.setSelection(editText.getText().length());
            editText.setOnEditorActionListener(new GreetingEditorListener(this));
        }
    }
}
