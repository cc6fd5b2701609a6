package com.torvotra.www.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.base.BaseActivity;

import eightbitlab.com.blurview.BlurView;

import app.bus.EventBus;
import app.bus.ResultListener;
import app.config.GreetingsConfigStore;
import app.config.TimeConfigStore;
import app.config.WeatherConfigStore;
import app.event.AlbumEvent;
import app.event.RefreshEvent;
import app.events.TimeConfigEvent;
import app.events.WeatherConfigEvent;
import app.ui.listeners.MainResultCallback;
import app.ui.panel.GreetingsFragment;
import app.ui.panel.SettingsFragment;
import app.ui.panel.TimeFragment;
import app.ui.panel.WallpaperFragment;
import app.ui.panel.WeatherFragment;
import event.ConfigChangedEvent;

/**
 * The home screen: the slideshow of the selected album with the stored components over it. Menu
 * or OK opens the settings panels: a menu row whose focused item shows its panel; Back closes
 * them.
 */
public class MainActivity extends BaseActivity implements View.OnFocusChangeListener {
    public FrameLayout compsContainer;
    public BlurView menuView;
    public Fragment panel;
    public int panelId;

    /**
     * The same instances are registered in initViews and unregistered in onDestroy.
     */
    public final MainResultCallback refreshListener = new MainResultCallback(this, 0);
    public final MainResultCallback albumListener = new MainResultCallback(this, 1);
    /**
     * A config pushed over the LAN is put up at once; while the panels are open they show it, and
     * closing them puts it up.
     */
    public final ResultListener configListener = event -> {
        if (panel == null) {
            showComps();
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public final void initViews() {
        compsContainer = findViewById(R.id.fl_comps);
        menuView = findViewById(R.id.blurView_menu);
        setupBlurViews(menuView);
        findViewById(R.id.tv_menu_time).setOnFocusChangeListener(this);
        findViewById(R.id.tv_menu_weather).setOnFocusChangeListener(this);
        findViewById(R.id.tv_menu_greetings).setOnFocusChangeListener(this);
        findViewById(R.id.tv_menu_wallpaper).setOnFocusChangeListener(this);
        findViewById(R.id.tv_menu_settings).setOnFocusChangeListener(this);
        // A relaunch (a new language, say) brings back the panel that was open, with its menu.
        panel = getSupportFragmentManager().findFragmentById(R.id.fl_panel);
        if (panel != null) {
            compsContainer.setVisibility(View.GONE);
            menuView.setVisibility(View.VISIBLE);
        }

        EventBus.getInstance().register(RefreshEvent.class, refreshListener);
        EventBus.getInstance().register(AlbumEvent.class, albumListener);
        EventBus.getInstance().register(TimeConfigEvent.class, configListener);
        EventBus.getInstance().register(WeatherConfigEvent.class, configListener);
        EventBus.getInstance().register(ConfigChangedEvent.class, configListener);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Once per launch: a relaunch (a new language, say) neither asks again nor reopens the preview.
        if (savedInstanceState == null) {
            ApiClient.checkVersion(this);
            openPreviewIfAsked();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPreviewIfAsked();
    }

    public final void openPreviewIfAsked() {
        if (getIntent().getBooleanExtra("isOpenPreview", false)) {
            startActivity(new Intent(this, PreviewActivity.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the panels are open each panel shows its own component.
        if (panel == null) {
            showComps();
        }
    }

    /**
     * Puts the stored clock, weather and greetings, each at its cell, into fl_comps.
     */
    public final void showComps() {
        compsContainer.removeAllViews();
        TimeConfigStore.store.showStored(compsContainer);
        WeatherConfigStore.store.showStored(compsContainer);
        GreetingsConfigStore.store.showStored(compsContainer);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (panel == null && (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER)) {
            openPanels();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void openPanels() {
        compsContainer.setVisibility(View.GONE);
        menuView.setVisibility(View.VISIBLE);
        View first = findViewById(R.id.tv_menu_time);
        first.requestFocus();
        // Focus shows the panel, unless the item kept its focus from the last time.
        if (panel == null) {
            onFocusChange(first, true);
        }
    }

    @Override
    public void onBackPressed() {
        if (panel != null) {
            closePanels();
            return;
        }
        super.onBackPressed();
    }

    public final void closePanels() {
        // The menu goes first: focus leaving the removed panel must not land on a menu item, which
        // would start another transaction inside this one. Nor may focus leaving the menu land on
        // the panel's tabs, which react to focus.
        ((ViewGroup) panel.requireView()).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        menuView.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().remove(panel).commitNow();
        panel = null;
        panelId = 0;
        compsContainer.setVisibility(View.VISIBLE);
        showComps();
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        // Focus that moves while the activity goes down (its views leave) opens no panel.
        if (!hasFocus || id == panelId || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        Fragment fragment;
        if (id == R.id.tv_menu_weather) {
            fragment = new WeatherFragment();
        } else if (id == R.id.tv_menu_greetings) {
            fragment = new GreetingsFragment();
        } else if (id == R.id.tv_menu_wallpaper) {
            fragment = new WallpaperFragment();
        } else if (id == R.id.tv_menu_settings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new TimeFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_panel, fragment).commitNow();
        panel = fragment;
        panelId = id;
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(RefreshEvent.class, refreshListener);
        EventBus.getInstance().unregister(AlbumEvent.class, albumListener);
        EventBus.getInstance().unregister(TimeConfigEvent.class, configListener);
        EventBus.getInstance().unregister(WeatherConfigEvent.class, configListener);
        EventBus.getInstance().unregister(ConfigChangedEvent.class, configListener);
        super.onDestroy();
    }
}
