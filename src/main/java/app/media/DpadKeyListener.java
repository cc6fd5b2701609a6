package app.media;

import android.view.KeyEvent;
import android.view.View;

public final class DpadKeyListener implements View.OnKeyListener {
   public final ClickListener owner;

   public DpadKeyListener(final ClickListener owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
      // Key down of DPAD_CENTER, ENTER or NUMPAD_ENTER
      if (keyEvent.getAction() == 0) {
         if (n == 23 || n == 66 || n == 160) {
            this.owner.onAction();
            return true;
         }
      }
      // Returning false passes other keys, and the key-up of these keys, on to the view's normal
      // handling.
      return false;
   }
}
