/*
 * Downloads files in one of two ways chosen by mode and reports by posting runnables to a Handler;
 * both paths block on network and disk, so run must execute off the main thread. Mode 0 fetches
 * each listed URL through Glide, copies the cached file into a directory and posts a per-URL
 * result, then a count, to DownloadUtils.MAIN_HANDLER. Any other mode streams one URL into a .tmp
 * sibling of the target, posting progress, then replaces the target and posts success or an error
 * message to the AppHelper's handler.
 */
package app.media;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.ui.callbacks.ViewActionRunnable;
import callback.ActivityHolder;
import app.ui.dispatch.DispatchTask;
import dispatch.DispatchUpdate;
import errors.ErrorHandler;
import helper.AppHelper;
import com.bumptech.glide.request.FutureTarget;

public final class DownloadTask implements Runnable {
   public final int mode;
   public final Object callback;
   public final Object context;
   public final Object data;
   public final File file;

   /**
    * Mode 0: data holds the URL list, file the destination directory, context the Android Context
    * for Glide, and callback the ActivityHolder named in each post.
    */
   public DownloadTask(final File file, final ArrayList list, final Context context, final ActivityHolder callback) {
      this.mode = 0;
      this.file = file;
      this.data = list;
      this.context = context;
      this.callback = callback;
   }

   /**
    * Mode 1: data holds the AppHelper whose handler gets every post, context the ActivityHolder,
    * callback the URL string, and file the final target path.
    */
   public DownloadTask(final AppHelper appHelper, final File file, final ActivityHolder context, final String callback, final ErrorHandler data) {
      this.mode = 1;
      this.data = appHelper;
      this.file = file;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0: {
            final ArrayList<String> list = (ArrayList<String>)this.data;
            final Context context = (Context)this.context;
            final ActivityHolder callback = (ActivityHolder)this.callback;
            final Handler mainHandler = DownloadUtils.MAIN_HANDLER;
            final File file = this.file;
            if (!file.exists()) {
               file.mkdirs();
            }
            int succeeded = 0;
            int failed = 0;
            for (final String s : list) {
               FutureTarget<File> future = null;
               try {
                  // submit() starts the load and get() blocks this thread until Glide has the file
                  // on disk or throws; either way one of the two counters goes up for this URL.
                  future = Glide.with(context).downloadOnly().load(s).submit();

                  final File file2 = (File)future.get();
                  final String fileNameFromUrl = DownloadUtils.fileNameFromUrl(s);
                  // Two URLs with the same trailing name map to the same target, so the later copy
                  // overwrites the earlier one.
                  final File file3 = new File(file, fileNameFromUrl);
                  FileUtils.copyFile(file2, file3);
                  ++succeeded;
                  mainHandler.post(new ActionRunnable(callback, s, file3, 0));
               } catch (Exception ex) {
                  ++failed;
                  mainHandler.post(new ActionRunnable(callback, s, ex, 1));
               } finally {
                  // Release the request once the file has been copied or the load failed
                  if (future != null) {
                     Glide.with(context).clear(future);
                  }
               }
            }
            // Posted once after the loop; for example 5 URLs where one load throws post 4
            // successes and 1 failure.
            mainHandler.post(new DispatchUpdate(callback, succeeded, failed));
            break;
         }
         default: {
            final AppHelper appHelper = (AppHelper)this.data;
            final ActivityHolder activityHolder = (ActivityHolder)this.context;
            final String url = (String)this.callback;
            final Handler handler = (Handler)appHelper.handler;
            final File targetFile = this.file;
            // Bytes go to a sibling path with .tmp appended, so partially read data never sits at
            // the target path.
            final File tempFile = new File(targetFile.getAbsolutePath() + ".tmp");
            HttpURLConnection httpURLConnection = null;
            try {
               handler.post(new ActionRunnable(activityHolder));
               final File parentFile = targetFile.getParentFile();
               if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                  throw new Exception("Create directory failed");
               }
               httpURLConnection = (HttpURLConnection)new URL(url).openConnection();
               httpURLConnection.setRequestMethod("GET");
               httpURLConnection.setConnectTimeout(15000);
               httpURLConnection.setReadTimeout(30000);
               httpURLConnection.setUseCaches(false);
               // Asking for identity encoding keeps the body uncompressed, so the declared length
               // counts the same bytes the loop reads and the size check can hold.
               httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
               final int responseCode = httpURLConnection.getResponseCode();
               if (responseCode != 200) {
                  throw new Exception("HTTP error: " + responseCode);
               }
               long contentLength;
               // getContentLengthLong needs API 24; the int form returns -1 when the length is
               // unknown or too large for an int.
               if (Build.VERSION.SDK_INT >= 24) {
                  contentLength = httpURLConnection.getContentLengthLong();
               } else {
                  contentLength = httpURLConnection.getContentLength();
               }
               final byte[] array = new byte[8192];
               long total = 0L;
               try (final InputStream bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream())) {
                  try (final BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile))) {
                     while (true) {
                        final int read = bufferedInputStream.read(array);
                        if (read == -1) {
                           break;
                        }
                        // Checked after each chunk so an interrupt stops the copy and sends
                        // control to the branch that deletes the temp file.
                        if (Thread.currentThread().isInterrupted()) {
                           throw new InterruptedException();
                        }
                        bufferedOutputStream.write(array, 0, read);
                        total += read;
                        // -1 marks an unknown total size
                        int percent;
                        if (contentLength > 0L) {
                           // Computed in long arithmetic before dividing; for example 4096 of
                           // 16384 bytes gives 25.
                           percent = (int)(total * 100L / contentLength);
                        } else {
                           percent = -1;
                        }
                        handler.post(new DispatchUpdate(activityHolder, total, contentLength, percent));
                     }
                  }
               }
               // Applied whenever a length was declared, including 0; a server that declares 1000
               // bytes and closes after 900 lands in the generic failure branch.
               if (contentLength >= 0L && total != contentLength) {
                  throw new Exception("File size mismatch");
               }
               // The old target is deleted first because File.renameTo may fail when the
               // destination already exists, depending on the platform.
               if (targetFile.exists() && !targetFile.delete()) {
                  throw new Exception("Replace target failed");
               }
               if (!tempFile.renameTo(targetFile)) {
                  throw new Exception("Rename file failed");
               }
               handler.post(new ViewActionRunnable(activityHolder, 14, targetFile));
            } catch (InterruptedException ex) {
               tempFile.delete();
               handler.post(new ActionRunnable(activityHolder));
            } catch (Exception ex) {
               tempFile.delete();
               // Messages thrown above, such as "HTTP error: 404", pass through unchanged;
               // exceptions without a message fall back to a fixed text.
               final String message = ex.getMessage() == null ? "Download failed" : ex.getMessage();
               handler.post(new DispatchTask(activityHolder, message, 12));
            } finally {
               if (httpURLConnection != null) {
                  httpURLConnection.disconnect();
               }
            }
            break;
         }
      }
   }
}
