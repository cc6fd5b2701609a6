/*
 * Holds a main-looper Handler, a DelayedActionTicker constructed with this instance, the
 * DelayOwner and a delay in milliseconds that, unlike the other fields, can change.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

public final class DelayedAction {
   public final DelayOwner owner;
   public final Handler handler;
   public long delayMillis;
   public final DelayedActionTicker runnable;

   public DelayedAction(final DelayOwner owner, final long delayMillis) {
      super();
      this.handler = new Handler(Looper.getMainLooper());
      this.runnable = new DelayedActionTicker(9, this);
      this.owner = owner;
      this.delayMillis = delayMillis;
   }
}
