/*
 * Performs background GET requests and delivers their outcome on the main thread. get runs on a
 * cached pool that starts threads as needed, readResponse gathers the body, and postResult or
 * postError wrap the outcome in a runnable for MAIN_HANDLER, so the callback never runs on the
 * worker.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ui.callbacks.ViewActionRunnable;
import app.ui.dispatch.DispatchTask;
import requests.RequestCallback;

public abstract class RequestHelper {
   public static final ExecutorService EXECUTOR= Executors.newCachedThreadPool();
   public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

   public static void postError(final RequestCallback ev, final Exception obj) {
      MAIN_HANDLER.post(new DispatchTask(ev, obj, 7));
   }

   public static void postResult(final RequestCallback ev, final String o) {
      MAIN_HANDLER.post(new ViewActionRunnable(ev, 10, o));
   }

   /**
    * Runs a GET of url on EXECUTOR and hands the body, or the failure, to the request's callback on
    * the main thread.
    */
   public static void get(final String url, final RequestCallback request) {
      EXECUTOR.execute(() -> {
         HttpURLConnection httpURLConnection = null;
         try {
            httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setConnectTimeout(15000);
            httpURLConnection.setReadTimeout(15000);
            // For response codes of 400 and above getInputStream throws an IOException, so error
            // statuses reach postError instead of postResult.
            postResult(request, readResponse(httpURLConnection));
         } catch (Exception e) {
            postError(request, e);
         } finally {
            if (httpURLConnection != null) {
               httpURLConnection.disconnect();
            }
         }
      });
   }

   public static String readResponse(final HttpURLConnection httpURLConnection) throws IOException {
      // The body is always decoded as UTF-8, whatever charset the response declares.
      final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), StandardCharsets.UTF_8));
      final StringBuilder sb = new StringBuilder();
      try {
         while (true) {
            final String line = bufferedReader.readLine();
            if (line == null) {
               break;
            }
            // readLine drops line terminators and none are re-added, so a body of two lines "a"
            // and "b" comes back as "ab".
            sb.append(line);
         }
      } finally {
         // Closing the reader also closes the connection's input stream, whether or not reading
         // threw.
         bufferedReader.close();
      }
      return sb.toString();
   }
}
