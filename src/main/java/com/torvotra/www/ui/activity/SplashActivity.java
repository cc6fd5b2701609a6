/*
 * Shows a fullscreen splash screen. When the stored "isAgree" preference is true, it schedules
 * navigateRunnable on the main looper after 800 ms. Otherwise it shows an AuthDialog whose agree
 * callback is bound to this activity.
 */
package com.torvotra.www.ui.activity;

import app.ui.dispatch.DispatchTask;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.torvotra.www.R;
import com.torvotra.www.ui.dialog.AuthDialog;

import app.media.MultiViewHost;

import callback.ActivityHolder;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    private static final long SPLASH_DELAY_MS = 800L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean started;

    public final DispatchTask navigateRunnable = new DispatchTask(18, this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fullscreen (no status bar)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Inflate simple splash layout
        setContentView(R.layout.act_splash);

        // The default is false, so a launch with no stored value shows the dialog.
        boolean isAgree = ((SharedPreferences) MultiViewHost.getInstance().preferences).getBoolean("isAgree", false);

        if (isAgree) {
            // The post is kept in mainHandler so onDestroy can cancel it.
            mainHandler.postDelayed(navigateRunnable, SPLASH_DELAY_MS);
        } else {
            AuthDialog dialog = new AuthDialog(this);
            dialog.agreeCallback = new ActivityHolder(20, this);
            dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels a still-pending delayed navigation so it cannot run after the activity is gone.
        mainHandler.removeCallbacks(navigateRunnable);
        super.onDestroy();
    }
}
