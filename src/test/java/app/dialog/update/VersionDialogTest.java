package app.dialog.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.torvotra.www.R;
import com.torvotra.www.transport.net.ApiClient;
import com.torvotra.www.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

import cloud.CloudServer;

/**
 * MainActivity asks the cloud stand-in for the version record; a newer one opens the dialog,
 * whose OK downloads, verifies and installs the APK.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionDialogTest {
    private CloudServer cloud;

    @After
    public void stopCloud() {
        if (cloud != null) cloud.stop();
    }

    @Test
    public void newerVersionDownloadsAndInstallsTheApk() throws Exception {
        VersionDialog dialog = openDialog(CloudServer.defaultDataDir());
        assertEquals("1. Faster slideshow start\n2. New clock styles", ((TextView) dialog.findViewById(R.id.tv_version_log)).getText().toString());
        // The dialog's context wraps the activity, which sets up the blur.
        assertTrue(dialog.findViewById(R.id.blurView_content).getClipToOutline());

        dialog.findViewById(R.id.tv_ok).performClick();
        Intent install = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        assertEquals(100, dialog.progressBar.getProgress());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/update_2.apk"));
    }

    @Test
    public void failedDownloadShowsDownloadFail() throws Exception {
        clickOkAndExpectToast("{base}files/missing.apk", R.string.download_fail);
    }

    @Test
    public void fileThatIsNotAnApkShowsInvalidApk() throws Exception {
        clickOkAndExpectToast("{base}api/version", R.string.invalid_apk);
    }

    @Test
    public void sameVersionOpensNoDialog() throws Exception {
        startCloud(dataDir("{\"version\":\"1.0\",\"update_log\":\"-\",\"force_update\":0,\"version_code\":1,\"download_url\":\"{base}files/update.apk\"}"));
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof VersionDialog);
    }

    private void clickOkAndExpectToast(String downloadUrl, int message) throws Exception {
        VersionDialog dialog = openDialog(dataDir("{\"version\":\"1.2.0\",\"update_log\":\"-\",\"force_update\":0,\"version_code\":3,\"download_url\":\"" + downloadUrl + "\"}"));
        dialog.findViewById(R.id.tv_ok).performClick();
        String expected = RuntimeEnvironment.getApplication().getString(message);
        assertEquals(expected, waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()) ? expected : null));
    }

    private VersionDialog openDialog(File dataDir) throws Exception {
        startCloud(dataDir);
        Robolectric.buildActivity(MainActivity.class).setup();
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof VersionDialog ? (VersionDialog) dialog : null;
        });
    }

    private void startCloud(File dataDir) throws Exception {
        cloud = new CloudServer(0, dataDir);
        cloud.start();
        ApiClient.baseUrl = cloud.baseUrl();
    }

    private static File dataDir(String versionJson) throws Exception {
        File dir = Files.createTempDirectory("cloud").toFile();
        Files.write(new File(dir, "version.json").toPath(), versionJson.getBytes(StandardCharsets.UTF_8));
        return dir;
    }

    /** Runs the main looper until the value turns up, for at most ten seconds. */
    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.get();
            if (result != null) return result;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }
}
