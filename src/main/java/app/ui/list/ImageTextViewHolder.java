/*
 * Row holder for SelectableAdapter's checkbox mode; its text and image views are set in
 * onCreateViewHolder after construction and are null until then.
 */
package app.ui.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTextViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public TextView textView;

    public ImageTextViewHolder(View itemView) {
        super(itemView);
    }
}
