/*
 * Animates a view up to 105% size over 180 ms when it gains focus, and back to normal size when it
 * loses focus. Its Z translation stays at zero in both cases.
 */
package app.ui.panel;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.animate()
                    .scaleX(1.05f)
                    .scaleY(1.05f)
                    .translationZ(0f)
                    .setDuration(180)
                    .start();
        } else {
            v.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .translationZ(0f)
                    .setDuration(180)
                    .start();
        }
    }
}
