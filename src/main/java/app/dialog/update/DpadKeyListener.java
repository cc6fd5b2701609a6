/*
 * Moves a highlight across a TextView's clickable spans with D-pad left and right and activates
 * the highlighted span on center or Enter. The position lives in a one-element array shared with
 * DialogFocusListener; after each move the span flags are rewritten from it and the TextView is
 * redrawn.
 */
package app.dialog.update;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public final class DpadKeyListener implements View.OnKeyListener {

    public final int[] selectedIndex;
    public final SelectableClickableSpan[] spans;
    public final TextView textView;

    public DpadKeyListener(int[] selectedIndex, SelectableClickableSpan[] spans, TextView textView) {
        this.selectedIndex = selectedIndex;
        this.spans = spans;
        this.textView = textView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only key-downs are handled, so key-ups are left to other handlers.
        if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

        int[] selectedIndex = this.selectedIndex;
        SelectableClickableSpan[] spans = this.spans;
        TextView textView = this.textView;

        int currentIndex = 0;
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Both moves are clamped: from index 0 Left stays at 0, and with three spans Right
                // from index 2 stays at 2.
                int previousIndex = selectedIndex[currentIndex];
                selectedIndex[0] = Math.max(0, previousIndex - 1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // With no spans this bound is -1, so Right sets the index to -1, which the range
                // check then ignores on Enter.
                previousIndex = spans.length - 1;
                selectedIndex[0] = Math.min(previousIndex, selectedIndex[0] + 1);
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Activates the selected span without changing the highlight.
                int position = selectedIndex[0];
                if (position >= 0) {
                    if (position < spans.length) {
                        SelectableClickableSpan span = spans[position];
                        span.onClick(textView);
                    }
                }
                return true;
            default:
                handled = false;
        }
        if (!handled) return false;
        for(int i = currentIndex; i < spans.length; ++i) {
            SelectableClickableSpan clickableSpan = spans[i];
            // Only the span at the new index is flagged; every other span is cleared.
            boolean selected = i == selectedIndex[currentIndex];
            if (clickableSpan.selected != selected) {
                clickableSpan.selected = selected;
            }
        }

        // Span colors are chosen in updateDrawState at draw time, so the new flags show only after
        // a redraw.
        textView.invalidate();

        return true;
    }
}
