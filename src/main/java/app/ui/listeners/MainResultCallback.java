/*
 * Reloads the main screen's data in response to bus events. The mode given at construction decides
 * how each incoming event is read.
 */
package app.ui.listeners;

import app.bus.ResultListener;

import com.torvotra.www.ui.activity.MainActivity;

import app.event.AlbumEvent;
import app.event.RefreshEvent;
import app.util.AppUtils;

public final class MainResultCallback
implements ResultListener {
    public final MainActivity activity;
    public final int mode;
    public MainResultCallback(MainActivity mainActivity, int n) {
        this.mode = n;
        this.activity = mainActivity;
    }

    @Override
    public void onEvent(Object event) {
        // Mode 0 treats the event as a RefreshEvent and always reloads. Any other mode treats it
        // as an AlbumEvent, so an event of the wrong type fails the cast with ClassCastException.
        switch (this.mode) {
            case 0: {
                RefreshEvent refreshEvent = (RefreshEvent) event;
                this.activity.loadData();
                return;
            }
            default: {
                AlbumEvent albumEvent = (AlbumEvent) event;
                // Reload when the album on show was updated or renamed (isSelectedAlbum holds for its
                // new name).
                if (albumEvent.updated && AppUtils.isSelectedAlbum(albumEvent.album) || AppUtils.isSelectedAlbum(albumEvent.newName)) {
                    this.activity.loadData();
                }
                return;
            }
        }
    }
}
