// Compile stand-in for a library internal; no job runs it. It stands for the lifecycle callbacks of AndroidX's package-private ActivityRecreator.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    public RecreateWatcher(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
