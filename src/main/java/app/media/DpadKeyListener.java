/*
 * Turns D-pad center, Enter and numpad Enter presses on a view into owner.onAction() calls.
 */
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
      if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
         if (n == KeyEvent.KEYCODE_DPAD_CENTER || n == KeyEvent.KEYCODE_ENTER
               || n == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            this.owner.onAction();
            // Only key-down events are consumed, so each press fires once and other keys keep
            // their default handling.
            return true;
         }
      }
      return false;
   }
}
