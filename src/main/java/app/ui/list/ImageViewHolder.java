package app.ui.list;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.l_2;

public final class ImageViewHolder extends l_2 {

    /**
     * Null until the adapter assigns it right after constructing the holder.
     */
    public ImageView imageView;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
