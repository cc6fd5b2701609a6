/*
 * Handles row clicks for two adapters, switching on a mode fixed at construction. Mode 0 moves
 * SelectableAdapter's selection to the row and then reports the index. Mode 1 reports the View
 * stored at that row. Any other mode treats the adapter as a WallpaperAdapter, and the row either
 * moves focus to the fragment's connectTab or tries to select the album under it. Each mode casts
 * the adapter and its listener to the types it expects, so pairing the wrong mode with an adapter
 * or listener fails with a ClassCastException.
 */
package app.ui.list;

import android.view.View;

import com.torvotra.www.R;
import com.torvotra.www.entity.AlbumEntity;

import app.bus.EventBus;
import callback.ActivityHolder;
import app.event.RefreshEvent;
import app.ui.panel.WallpaperAdapter;
import app.ui.panel.WallpaperFragment;
import app.util.AppUtils;
import helper.AppHelper;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * Picks both the cast applied to adapter and the action: 0, 1, or anything else.
     */
    public final int mode;
    public final int position;

    public final androidx.recyclerview.widget.RecyclerView.Adapter adapter;

    public ItemClickListener(androidx.recyclerview.widget.RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SelectableAdapter a = (SelectableAdapter) adapter;
                final int pos = position;
                // select runs first, so the listener already sees the new selectedIndex and the
                // refresh of both rows is already queued.
                a.select(pos);
                final IntSelectionListener listener = (IntSelectionListener) a.listener;
                if (listener != null) listener.onIndexSelected(pos);
                break;
            }
            case 1: {
                SelectableAdapter a = (SelectableAdapter) adapter;
                final ItemClickCallback listener = (ItemClickCallback) a.listener;
                // Items in this mode are Views, so the hosted view itself is handed to the
                // callback.
                if (listener != null) listener.onItemClick((View) a.items.get(position), position);
                break;
            }
            default: { // mode 2
                WallpaperAdapter a = (WallpaperAdapter) adapter;
                final int pos = position;

                // Rows of view type 18 are never looked up in items; they only move focus to the
                // fragment's connectTab, if it exists.
                if (a.getItemViewType(pos) == 18) {
                    ActivityHolder holder = a.itemListener;
                    if (holder != null) {
                        final View connectTab = ((WallpaperFragment) holder.target).connectTab;
                        if (connectTab != null) connectTab.requestFocus();
                    }
                    return;
                }

                ActivityHolder holder = a.itemListener;
                if (holder != null) {
                    final String albumName = ((AlbumEntity) a.items.get(pos)).getName();

                    WallpaperFragment fragment = (WallpaperFragment) holder.target;
                    // A result of 0 posts a RefreshEvent, 10 does nothing, and any other value
                    // shows the empty-album hint.
                    final int res = AppUtils.selectAlbum(albumName);
                    if (res == 0) {
                        EventBus.getDefault().post(new RefreshEvent());
                    } else if (res != 10) {
                        // The hint is skipped when getActivity() returns null.
                        if (fragment.getActivity() != null) AppHelper.getInstance().showToast(fragment.getActivity(), R.string.hint_album_empty);
                    }
                }
            }
        }
    }
}
