/*
 * A plain holder that wraps an item view; the adapter looks up child views itself at bind time.
 */
package app.ui.panel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    public WallpaperViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
