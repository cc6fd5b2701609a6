package app.media;

/**
 * A runnable chosen by kind: 9 is a DelayedAction's ticker, which runs the owner's step and comes
 * back after delayMillis until it is removed from the handler.
 */
public final class DelayedActionTicker implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionTicker(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                DelayedAction action = (DelayedAction) target;
                action.owner.onDelayElapsed();
                action.handler.removeCallbacks(this);
                action.handler.postDelayed(this, action.delayMillis);
                return;
            }
            default:
                return;
        }
    }
}
