/*
 * Runnable that picks its work from an int mode fixed by the constructor used: 2 for the
 * no-argument one, 3 for the ActivityHolder one, and the passed value for the four-argument one.
 */
package app.media;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

import callback.ActivityHolder;
import work.BackgroundWork;

public final class ActionRunnable implements Runnable {
    public final int mode;

    public ActionRunnable() {
        this.mode = 2;
    }

    public ActionRunnable(ActivityHolder activityHolder) {
        this.mode = 3;
    }

    public ActionRunnable(ActivityHolder activityHolder, String url, Serializable payload, int mode) {
        this.mode = mode;
    }

    private final void ignore() {
    }

    private final void skip() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ExecutorService executor = DownloadUtils.EXECUTOR;
                return;
            case 1:
                return;
            case 2:
                // Mode 2 is the only branch that calls a method; every other mode, including 3,
                // returns from run without one.
                BackgroundWork.process();
                return;
            default:
                return;
        }
    }
}
