package callback;

import com.torvotra.www.transport.net.ResultCallback;
import com.torvotra.www.transport.net.dto.AppUrlsResp;
import com.torvotra.www.ui.dialog.AuthDialog;

import app.dialog.update.VersionDialog;
import dispatch.DispatchUpdate;

import app.bus.ResultListener;
import app.config.TimeConfigStore;
import app.ui.panel.TimeFragment;
import com.torvotra.www.entity.TimeConfigEntity;

/**
 * One class serves many roles, picked by kind; the owner is read as activity, owner or target.
 * Kinds: 20 splash agree, 25 app links, 26 download progress, 27 clock config events, 28
 * wallpaper items.
 */
public final class ActivityHolder implements ResultCallback, ResultListener {
    public final int kind;
    public final Object activity;
    public final Object owner;
    public final Object target;

    public ActivityHolder(int kind, Object owner) {
        this.kind = kind;
        this.activity = owner;
        this.owner = owner;
        this.target = owner;
    }

    @Override
    public void onSuccess(Object data) {
        switch (this.kind) {
            case 21: {
                // The current location (a LocationResp) goes into the city search of EditActivity.
                app.util.AppExecutors.mainHandler.post(new app.ui.callbacks.ViewActionRunnable(this, 20, data));
                break;
            }
            case 25: {
                // The cloud's links become the targets of the consent dialog's phrases.
                AuthDialog dialog = (AuthDialog) owner;
                AppUrlsResp urls = (AppUrlsResp) data;
                dialog.ppText = urls.getPrivacy_policy_url();
                dialog.ulaText = urls.getUser_agreement_url();
                dialog.extraText = urls.getApp_download_url();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError() {
        // A failed request leaves what is shown as it is.
    }

    @Override
    public void onEvent(Object event) {
        switch (this.kind) {
            case 26: {
                // Download progress: an unknown size (-1) leaves the bar as it is.
                DispatchUpdate update = (DispatchUpdate) event;
                if (update.percent >= 0) {
                    ((VersionDialog) owner).progressBar.setProgress(update.percent);
                }
                break;
            }
            case 27: {
                // The clock config changed elsewhere: previews, the shown clock and both lists
                // follow the stored config.
                TimeFragment fragment = (TimeFragment) owner;
                fragment.refreshClocks();
                fragment.refreshHeader();
                TimeConfigEntity config = (TimeConfigEntity) TimeConfigStore.store.load();
                fragment.fontAdapter.select(config.getFont_color());
                fragment.dateAdapter.select(config.getShow_date());
                break;
            }
            default:
                break;
        }
    }
}
