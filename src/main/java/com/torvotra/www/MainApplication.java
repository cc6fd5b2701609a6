package com.torvotra.www;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.torvotra.www.transport.lan.LanServer;

import app.media.MultiViewHost;

/**
 * The application object. appContext and instance are set first thing in onCreate, before any
 * activity reads them.
 */
public class MainApplication extends Application {
    public static Context appContext;
    public static MainApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // The preferences holder wraps this application's screen_config, so one made for an earlier
        // application object is dropped.
        MultiViewHost.instance = null;
        // The services that need consent start only once isAgree is stored.
        if (((SharedPreferences) MultiViewHost.getInstance().preferences).getBoolean("isAgree", false)) {
            onAgreed();
        }
    }

    /**
     * Runs once consent is known: at start when isAgree is stored, and when the user agrees.
     */
    public void onAgreed() {
        LanServer.startOnce(this);
    }

    @Override
    public void onTerminate() {
        LanServer.stopRunning();
        super.onTerminate();
    }
}
