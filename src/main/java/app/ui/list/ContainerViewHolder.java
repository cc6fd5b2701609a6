package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.l_2;

public final class ContainerViewHolder extends l_2 {

    /**
     * Wraps the FrameLayout that SelectableAdapter builds around each mode-1 item view.
     */
    public ContainerViewHolder(View view) {
        super(view);
    }
}
