/*
 * Serves as the version request's callback: onSuccess compares codes, and getVersionCode reads the
 * installed app's code.
 */
package app.dialog.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.torvotra.www.transport.net.ResultCallback;
import com.torvotra.www.transport.net.dto.VersionResp;
import com.torvotra.www.ui.activity.MainActivity;

/**
 * Receives the cloud's version record and opens VersionDialog when its version_code is above the
 * app's own. A failed request offers no update.
 */
public final class VersionCheckCallback implements ResultCallback {

    public final MainActivity activity;

    public VersionCheckCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        VersionResp version = (VersionResp) data;
        // A finishing or destroyed activity can't host the dialog, so the record is dropped.
        if (version == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (version.getVersion_code() > getVersionCode(activity)) {
            new VersionDialog(activity, version).show();
        }
    }

    @Override
    public final void onError() {
    }

    public static long getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read; before that, the int versionCode field is
            // widened to long.
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (Exception e) {
            // If the package info can't be read, the maximum long means no cloud code is higher,
            // so no dialog opens.
            return Long.MAX_VALUE;
        }
    }
}
