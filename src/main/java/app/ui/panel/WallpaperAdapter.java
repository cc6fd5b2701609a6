/*
 * Shows one tile per album and then a single trailing add tile. Each album tile is bound with the
 * album's name and first image. Every tile scales on focus and gets an ItemClickListener that
 * carries its bound position.
 */
package app.ui.panel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvotra.www.R;
import com.torvotra.www.entity.AlbumEntity;

import java.util.LinkedList;
import java.util.List;

import callback.ActivityHolder;
import app.ui.list.ItemClickListener;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 17;
    private static final int TYPE_ADD = 18;

    public ActivityHolder itemListener;
    public LinkedList<AlbumEntity> items;

    @Override
    public final int getItemCount() {
        // One extra slot is always reserved for the add tile. For example, 3 albums give 4 items,
        // and a null or empty list gives 1, so only the add tile appears.
        return (items == null || items.isEmpty())
                ? 1
                : items.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // The last position is the add tile and every earlier position is an album. With 3 albums,
        // positions 0 to 2 are albums and position 3 is the add tile.
        return (position == getItemCount() - 1) ? TYPE_ADD : TYPE_GROUP;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(
                (viewType == TYPE_ADD) ? R.layout.item_wallpaper_add : R.layout.item_wallpaper,
                parent,
                false
        );
        RecyclerView.ViewHolder holder = new WallpaperViewHolder(view);
        view.setOnFocusChangeListener(new FocusScaleListener());
        return holder;
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        View contentView = holder.itemView;
        if (getItemViewType(position) == TYPE_GROUP) {
            // Only reached for positions below items.size(), because album types exist only when
            // items is non-empty.
            AlbumEntity group = items.get(position);
            ImageView ivWallpaper = contentView.findViewById(R.id.iv_wallpaper);
            TextView tvNoWallpapers = contentView.findViewById(R.id.tv_no_wallpapers);
            TextView tvGroupName = contentView.findViewById(R.id.tv_group_name);

            List<String> imagePaths = group.getImagePaths();
            // An album with no paths gives a null URL, and then the no-wallpapers text is shown;
            // an empty path string does the same.
            String imageUrl = imagePaths.isEmpty() ? null : imagePaths.get(0);

            tvNoWallpapers.setVisibility(
                    TextUtils.isEmpty(imageUrl) ? View.VISIBLE : View.GONE
            );

            com.bumptech.glide.Glide.with(ivWallpaper).load(imageUrl).centerCrop().into(ivWallpaper);

            tvGroupName.setText(group.getName());
        }
        // Also set on the add tile, so the add tile reports clicks with its position too.
        contentView.setOnClickListener(new ItemClickListener(this, position, 2));
    }

}
