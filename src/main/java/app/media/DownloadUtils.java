/*
 * Shared three-thread pool and main-looper Handler, created once when the class loads, plus a
 * helper that turns a URL into a file name.
 */
package app.media;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DownloadUtils {
   public static final ExecutorService EXECUTOR;
   public static final Handler MAIN_HANDLER;

   static {
      EXECUTOR = Executors.newFixedThreadPool(3);
      MAIN_HANDLER = new Handler(Looper.getMainLooper());
   }

   /**
    * Keeps the text after the last occurrence of one character, cuts it before the first of
    * another, and builds a timestamped name when nothing remains.
    */
   public static String fileNameFromUrl(final String s) {
      String substring = s.substring(s.lastIndexOf(47) + 1);
      final int index = substring.indexOf(63);
      if (index >= 0) {
         substring = substring.substring(0, index);
      }
      if (substring.isEmpty()) {
         return "image_" + System.currentTimeMillis() + ".jpg";
      }
      return substring;
   }
}
