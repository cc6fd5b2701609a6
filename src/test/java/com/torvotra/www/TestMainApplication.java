package com.torvotra.www;

import java.lang.reflect.Field;

import app.bus.EventBus;

/**
 * The application of the tests: each test is a new process on a device, whose bus starts empty.
 * Robolectric keeps statics and never destroys a test's activities, so their listeners, over views
 * whose receivers went with that test, are dropped here.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("instance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
