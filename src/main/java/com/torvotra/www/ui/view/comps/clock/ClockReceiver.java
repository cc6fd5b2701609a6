package com.torvotra.www.ui.view.comps.clock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes one clock view when the system time ticks or changes, and, posted on the view, once a
 * second.
 */
public final class ClockReceiver extends BroadcastReceiver implements Runnable {
    public final ClockBaseView clock;

    public ClockReceiver(ClockBaseView clock) {
        this.clock = clock;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        clock.refresh();
    }

    @Override
    public final void run() {
        clock.refresh();
        // Runs again at the start of the next second.
        clock.postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
    }
}
