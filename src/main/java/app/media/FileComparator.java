/*
 * Comparator whose ordering depends on the mode given at construction: files newest first, path
 * strings newest first, files named Default first and then newest, or byte arrays by length and
 * then content.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {
   public final int mode;

   public FileComparator(final int mode) {
      super();
      this.mode = mode;
   }

   @Override
   public final int compare(final Object o, final Object o2) {
      return switch (this.mode) {
         case 0 -> {
            final File file = (File) o;
            // Arguments are swapped to sort descending by modification time; lastModified is 0 for
            // a missing file, so such entries sort last.
            yield Long.compare(((File) o2).lastModified(), file.lastModified());
         }
         case 1 -> {
            final String s = (String) o;
            final String s2 = (String) o2;
            final File file2 = new File(s);
            // Builds File objects from the paths on every comparison, so each compare reads both
            // timestamps from the file system.
            yield Long.compare(new File(s2).lastModified(), file2.lastModified());
         }
         case 2 -> {
            final File file3 = (File) o;
            final File file4 = (File) o2;
            final boolean equalsIgnoreCase = "Default".equalsIgnoreCase(file3.getName());
            final boolean equalsIgnoreCase2 = "Default".equalsIgnoreCase(file4.getName());
            if (equalsIgnoreCase && !equalsIgnoreCase2) {
               yield -1;
            } else if (!equalsIgnoreCase && equalsIgnoreCase2) {
               yield 1;
            } else {
               yield Long.compare(file4.lastModified(), file3.lastModified());
            }
         }
         default -> {
            // Shorter arrays sort first; equal lengths compare the first differing byte as signed,
            // so {1, 2} against {1, 5} gives -3.
            final byte[] array = (byte[]) o;
            final byte[] array2 = (byte[]) o2;
            if (array.length == array2.length) {
               for (int i = 0; i < array.length; ++i) {
                  if (array[i] != array2[i]) {
                     yield array[i] - array2[i];
                  }
               }
               yield 0;
            } else {
               yield array.length - array2.length;
            }
         }
      };
   }
}
