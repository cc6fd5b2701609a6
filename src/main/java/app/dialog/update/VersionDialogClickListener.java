/*
 * Handles the update dialog's two buttons: action 0 dismisses it, and any other action installs
 * the update, either from an already downloaded file that passes validation or by starting a
 * download on the dialog's executor. Both paths take the file path from the version code, so a
 * download and a later install tap for the same version use the same file.
 */
package app.dialog.update;

import android.view.View;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.dto.VersionResp;

import java.io.File;
import java.util.concurrent.ExecutorService;

import app.media.DownloadTask;

import callback.ActivityHolder;

import installer.ApkInstaller;

import helper.AppHelper;

import app.util.AppExecutors;

import apk.ApkVerifier;

import errors.ErrorHandler;

public final class VersionDialogClickListener implements View.OnClickListener {

    public final int action;
    public final VersionDialog dialog;

    public VersionDialogClickListener(VersionDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override public final void onClick(View v) {
        int action = this.action;
        VersionDialog dialog = this.dialog;
        switch (action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                VersionDialog versionDialog = dialog;
                VersionResp version = versionDialog.version;
                // Without a version record there is nothing to download, so the dialog closes.
                if (version == null) {
                    dialog.dismiss();
                    return;
                }
                File apkFile = AppExecutors.getUpdateApkFile(version.getVersion_code());
                // A file that exists but fails validation is not deleted here; the download below
                // is given the same path.
                if (apkFile.exists() && ApkVerifier.isValidApk(apkFile)) {
                    try {
                        ApkInstaller.install(dialog.getContext(), apkFile);
                    } catch (Exception e) {
                        versionDialog.showError(R.string.invalid_apk);
                        // Deleting the rejected file makes the next OK tap download it again.
                        apkFile.delete();
                    }
                } else {
                    // Hiding the buttons while progress shows keeps OK from starting a second
                    // download until showError brings them back.
                    dialog.operateLayout.setVisibility(View.GONE);
                    dialog.progressLayout.setVisibility(View.VISIBLE);
                    // submit returns at once; the download runs on the executor's thread, not on
                    // the UI thread.
                    AppHelper downloader = versionDialog.downloader;
                    String downloadUrl = version.getDownload_url();
                    File targetFile = AppExecutors.getUpdateApkFile(version.getVersion_code());
                    ActivityHolder progressCallback = new ActivityHolder(26, dialog);
                    ErrorHandler errorHandler = new ErrorHandler(23);
                    ((ExecutorService) downloader.executor).submit(new DownloadTask(downloader, targetFile, progressCallback, downloadUrl, errorHandler));
                }
                return;
        }
    }
}
