/*
 * A single callback class plays several roles on the wallpaper page, chosen by kind. It handles
 * device-name, album and tab-select events, receives loaded album lists, and opens PreviewActivity
 * as a click action. WallpaperFragment creates instances with kinds 0 to 4 and keeps the event
 * handlers as fields.
 */
package app.ui.panel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvotra.www.ui.activity.PreviewActivity;

import java.util.LinkedList;

import app.bus.ResultListener;
import app.event.AlbumEvent;
import app.events.DeviceNameEvent;
import app.events.SelectTabEvent;
import app.media.ClickListener;
import app.ui.dispatch.DispatchTask;
import app.util.AppExecutors;
import app.util.ListCallback;

public final class WallpaperCallback
        implements
            ClickListener,
            ListCallback,
            ResultListener
{
    public final int kind;
    public final WallpaperFragment owner;

    public WallpaperCallback (final WallpaperFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onEvent(final Object e) {
        // Kind 2 expects a DeviceNameEvent, kind 3 an AlbumEvent, and every other kind a
        // SelectTabEvent. An event of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 2 -> {
                DeviceNameEvent event = (DeviceNameEvent) e;
                owner.loadServerInfo(event.name);
            }
            case 3 -> {
                AlbumEvent event = (AlbumEvent) e;
                if (owner.getContext() != null) {
                    // Queues a new kind-1 callback on the worker pool, the same way initViews
                    // starts the first album load.
                    WallpaperCallback callback = new WallpaperCallback(owner, 1);
                    AppExecutors.workerPool.execute(new DispatchTask(14, callback));
                }
            }
            default -> {
                SelectTabEvent event = (SelectTabEvent) e;
                // Shows the album selection panel and hides the other two, as onTabSelected does
                // for the select tab.
                owner.selectBlur  .setVisibility(View.VISIBLE);
                owner.playbackBlur.setVisibility(View.GONE);
                owner.connectLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemsLoaded(LinkedList albums) {
        // When the adapter is null, the loaded list is dropped.
        WallpaperAdapter adapter = owner.wallpaperAdapter;
        if (adapter != null) {
            adapter.items = albums;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAction() {
        Context ctx = owner.getContext();
        if (ctx != null) {
            Intent intent = new Intent(ctx, PreviewActivity.class);
            intent.putExtra(
                    "previewData",
                    (String) null
            );
            ctx.startActivity(intent);
        }
    }

}
