/*
 * Resets the span highlight whenever the link text's focus changes: every span is deselected, and
 * on gaining focus the shared index, which DpadKeyListener also moves, returns to 0 and the first
 * span is selected.
 */
package app.dialog.update;

import android.view.View;

public final class DialogFocusListener implements View.OnFocusChangeListener {

    public final SelectableClickableSpan[] spans;
    public final int[] selectedIndex;

    public DialogFocusListener(SelectableClickableSpan[] spans, int[] selectedIndex) {
        this.spans = spans;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SelectableClickableSpan[] spans = this.spans;
        for(SelectableClickableSpan clickableSpan : spans) {
            if (clickableSpan.selected) {
                boolean selected = false;
                if (clickableSpan.selected != selected) {
                    clickableSpan.selected = selected;
                }
            }
        }

        if (hasFocus) {
            // The spans array must hold at least one span, since index 0 is read whenever focus is
            // gained.
            this.selectedIndex[0] = 0;
            SelectableClickableSpan clickableSpan = spans[0];
            boolean selected = true;
            if (!clickableSpan.selected) {
                clickableSpan.selected = selected;
            }
        }
    }
}
