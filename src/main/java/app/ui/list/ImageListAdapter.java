/*
 * Shows image URLs as full-size, center-cropped ImageViews loaded through Glide. With two or more
 * URLs it reports Integer.MAX_VALUE items and maps each position back with a modulo, so scrolling
 * looks endless; with zero or one URL it reports the real count. items is a public field set from
 * outside, so whoever replaces it must notify the adapter.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.LinkedList;

import com.bumptech.glide.util.Preconditions;

public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public LinkedList items;

    // More than one image yields an endless carousel.
    @Override
    public final int getItemCount() {
        // A null list counts as empty, so nothing is bound before items is set.
        int s = items == null || items.isEmpty() ? 0 : items.size();
        return s > 1 ? Integer.MAX_VALUE : s;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ImageViewHolder vh = (ImageViewHolder) holder;
        // Example: with 3 URLs, position 7 shows item 1. The count of 0 for an empty list keeps
        // this modulo from dividing by zero.
        final int index = position % items.size();
        final ImageView imageView = vh.imageView;
        final Context context = imageView.getContext();
        // Glide cannot start a load without a Context, so a null context fails here at once with
        // this message.
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        // Glide.with(view) ties the request to the view's lifecycle, and into(imageView) replaces
        // any earlier load on the recycled view.
        final com.bumptech.glide.RequestManager requestManager = Glide.with(imageView);
        final String url = (String) items.get(index);
        requestManager.load(url).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The ImageView is built in code and is itself the row, so nothing is inflated.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final ImageViewHolder vh = new ImageViewHolder(imageView);
        vh.imageView = imageView;
        return vh;
    }
}
