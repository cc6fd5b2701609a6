/*
 * Renders a preview of screensaver components from a ScreensaverDto parsed from the "previewData"
 * intent extra, and falls back to each config store's own saved settings when the extra is missing
 * or unparsable. initViews fills the container through refreshPreview. loadData then starts
 * background album loading for the DTO's album name, or the base album loading when there is no
 * DTO. A new intent replaces the stored one and refreshes the container, so every later read of
 * the extra sees the latest push.
 */
package com.torvotra.www.ui.activity;

import android.app.ComponentCaller;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;

import app.ui.callbacks.ViewActionRunnable;

import com.google.gson.GsonBuilder;
import com.torvotra.www.R;
import com.torvotra.www.transport.lan.dto.ScreensaverDto;
import com.torvotra.www.ui.base.BaseActivity;

import app.util.AppExecutors;

import app.config.GreetingsConfigStore;
import app.config.WeatherConfigStore;
import app.config.TimeConfigStore;

public class PreviewActivity extends BaseActivity {
    /**
     * Holds the time, weather and greetings components; it is assigned in initViews before
     * refreshPreview first uses it.
     */
    public FrameLayout compsContainer;

    @Override
    public final void onNewIntent(Intent intent, ComponentCaller caller) {
        super.onNewIntent(intent, caller);

        setIntent(intent);
    }

    @Override
    public final void initViews() {
        compsContainer = findViewById(R.id.fl_comps);

        refreshPreview();   // show JSON-driven data ASAP
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_preview;
    }

    @Override
    public final void loadData() {
        ScreensaverDto previewDto = readPreviewDto();
        // A missing or malformed extra takes the base class album loading instead.
        if (previewDto == null) {
            super.loadData();
            return;
        }

        // Resolve the album by name in the background
        if (previewDto.getAlbum_Info() != null &&
                !TextUtils.isEmpty(previewDto.getAlbum_Info().getName())) {
            // With a DTO but no album name, nothing is loaded here, and the base loading is
            // skipped as well.
            String albumName = previewDto.getAlbum_Info().getName();
            PreviewImagesCallback loader = new PreviewImagesCallback(this, 2, previewDto);
            AppExecutors.workExecutor.execute(new ViewActionRunnable(albumName, 15, loader));
        }
    }

    public final ScreensaverDto readPreviewDto() {
        try {
            // The extra is parsed fresh on every call, so it reflects whatever intent setIntent
            // stored last.
            String json = getIntent().getStringExtra("previewData");
            if (!TextUtils.isEmpty(json)) {
                return new GsonBuilder()
                        .serializeNulls()
                        .create()
                        .fromJson(json, ScreensaverDto.class);
            }
        } catch (Exception ignored) {
        }
        // Any parse failure is swallowed, so bad JSON is treated the same as an absent extra.
        return null;
    }

    public final void refreshPreview() {
        ScreensaverDto previewDto = readPreviewDto();

        // Clearing first makes repeated refreshes replace the components instead of stacking them.
        compsContainer.removeAllViews();

        // No JSON extra
        if (previewDto == null) {
            TimeConfigStore.store.reload(compsContainer);
            WeatherConfigStore.store.reload(compsContainer);
            GreetingsConfigStore.store.reload(compsContainer);
            return;
        }

        // Show using JSON-driven settings
        TimeConfigStore.store.show(compsContainer, previewDto.getTime_config());
        WeatherConfigStore.store.show(compsContainer, previewDto.getWeather_config());
        GreetingsConfigStore.store.show(compsContainer, previewDto.getGreetings_config());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Every API level ends here (API 35 through the overload above), so a new push refreshes
        // the running preview once.
        setIntent(intent);
        refreshPreview();
    }
}
