package dispatch;

import callback.ActivityHolder;

/**
 * Carries a download's progress to its holder on the main thread. The three-argument form reports
 * a batch: how many files succeeded and failed.
 */
public final class DispatchUpdate implements Runnable {
    public final ActivityHolder holder;
    public final long total;
    public final long contentLength;
    public final int percent;

    public DispatchUpdate(ActivityHolder holder, int succeeded, int failed) {
        this(holder, succeeded, succeeded + failed, -1);
    }

    /**
     * percent is -1 when the size is unknown.
     */
    public DispatchUpdate(ActivityHolder holder, long total, long contentLength, int percent) {
        this.holder = holder;
        this.total = total;
        this.contentLength = contentLength;
        this.percent = percent;
    }

    @Override
    public final void run() {
        holder.onEvent(this);
    }
}
