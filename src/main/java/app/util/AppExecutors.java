/*
 * Shared executors and app-private file locations: one background thread that runs tasks in
 * submission order, a two-thread pool, and a Handler that posts onto the main thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.torvotra.www.MainApplication;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AppExecutors {
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService workerPool = Executors.newFixedThreadPool(2);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Same object as workerPool, not a third pool.
     */
    public static final ExecutorService workExecutor = workerPool;

    /**
     * Builds the path only, so version 42 gives update_42.apk under the files directory.
     */
    public static File getUpdateApkFile(long version) {
        return new File(MainApplication.appContext.getFilesDir(), "update_" + version + ".apk");
    }

    public static File getScreenSaverDir() {
        File file = new File(MainApplication.appContext.getFilesDir(), "ScreenSaver");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
