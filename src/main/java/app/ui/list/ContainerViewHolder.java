/*
 * Holder with no extra fields; SelectableAdapter uses it for rows that host a prebuilt view.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContainerViewHolder extends RecyclerView.ViewHolder {

    public ContainerViewHolder(View view) {
        super(view);
    }
}
