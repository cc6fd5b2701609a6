package app.ui.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.l_2;

import com.bumptech.glide.m_2;

import java.util.LinkedList;

import app.check.Preconditions;

public final class ImageListAdapter extends androidx.recyclerview.widget.f_2 {

    /**
     * Null and empty both yield zero items in a().
     */
    public LinkedList items;

    // More than one image yields an endless carousel.
    @Override
    public final int a() {
        int s = items == null || items.isEmpty() ? 0 : items.size();
        // Integer.MAX_VALUE positions are mapped back by modulo in d(). For example, with 3 items
        // position 7 shows item 1.
        return s > 1 ? Integer.MAX_VALUE : s;
    }

    @Override
    public final void d(l_2 holder, int position) {
        final ImageViewHolder vh = (ImageViewHolder) holder;
        // Wraps carousel positions, so items must be non-empty here; a() returns 0 otherwise.
        final int index = position % items.size();
        final ImageView imageView = vh.imageView;
        final Context context = imageView.getContext();
        Preconditions.checkNotNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        final m_2 requestManager = com.bumptech.glide.b_2.a(context).k.d(imageView);
        final String url = (String) items.get(index);
        new com.bumptech.glide.k_2(requestManager.g, requestManager, Drawable.class, requestManager.h).y(url).w(imageView);
    }

    @Override
    public final l_2 e(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Each item fills the whole parent, so every page shows one full-size image.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        // CENTER_CROP fills the view while keeping aspect ratio, cropping whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        final ImageViewHolder vh = new ImageViewHolder(imageView);
        vh.imageView = imageView;
        return vh;
    }
}
