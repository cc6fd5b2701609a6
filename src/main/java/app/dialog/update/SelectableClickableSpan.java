/*
 * A link span that forwards its click to a supplied listener and draws in a color chosen by a
 * selected flag, which the D-pad and focus listeners toggle; the underline is removed in both
 * states.
 */
package app.dialog.update;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torvotra.www.R;
import com.torvotra.www.ui.dialog.AuthDialog;

import colors.ColorUtils;

public final class SelectableClickableSpan extends ClickableSpan {

    public final AuthDialog dialog;
    public final View.OnClickListener clickListener;
    /**
     * Read only when the text is drawn, so a change shows after the host TextView is invalidated.
     */
    public boolean selected = false;

    public SelectableClickableSpan(AuthDialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View widget) {
        // A null listener makes the click a no-op.
        if (clickListener != null) {
            clickListener.onClick(widget);
            return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (selected) {
            ds.setColor(ColorUtils.getColor(dialog.getContext(), R.color.color_57FCFF_96));
        } else {
            ds.setColor(ColorUtils.getColor(dialog.getContext(), R.color.font_color));
        }
        ds.setUnderlineText(false);
    }
}
