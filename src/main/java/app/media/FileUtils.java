/*
 * Static file-system helpers for copying and deleting trees and for listing a directory's image
 * files or subdirectories in date order. I/O failures are reported as false or an empty list
 * instead of thrown. The listing methods filter with isImageFile and sort with FileComparator
 * modes 0, 1 and 2.
 */
package app.media;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class FileUtils {
   /**
    * Lowercase suffixes matched by isImageFile; entries must stay lowercase because the name's
    * suffix is lowercased before lookup.
    */
   public static final List IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp");

   /**
    * Creates the target if needed, then copies every child, recursing into subdirectories; a
    * failed child does not stop the rest, but the result is false and the copied part stays. An
    * empty source returns true.
    */
   public static boolean copyDirectory(final File file, final File file2) {
      if (file.isDirectory() && (file2.exists() || file2.mkdirs())) {
         final File[] listFiles = file.listFiles();
         if (listFiles != null) {
            boolean allCopied = true;
            for (final File file3 : listFiles) {
               final File file4 = new File(file2, file3.getName());
               boolean copied;
               if (file3.isDirectory()) {
                  copied = copyDirectory(file3, file4);
               } else {
                  copied = copyFile(file3, file4);
               }
               if (!copied) {
                  allCopied = false;
               }
            }
            return allCopied;
         }
      }
      return false;
   }

   /**
    * A null or non-regular source returns false; an existing target is overwritten, and an
    * IOException mid-copy leaves a partial target and returns false.
    */
   public static boolean copyFile(final File file, final File file2) {
      if (file == null || !file.isFile()) {
         return false;
      }
      final File parentFile = file2.getParentFile();
      if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
         return false;
      }
      try (final FileInputStream fileInputStream = new FileInputStream(file);
           final FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
         final byte[] array = new byte[8192];
         while (true) {
            final int read = fileInputStream.read(array);
            if (read == -1) {
               break;
            }
            fileOutputStream.write(array, 0, read);
         }
         fileOutputStream.flush();
      } catch (IOException ex) {
         ex.printStackTrace();
         return false;
      }
      return true;
   }

   /**
    * Empties a directory but keeps it: a missing path counts as done, a plain file returns false,
    * and the first child that cannot be deleted stops the loop with the remaining children left in
    * place.
    */
   public static boolean deleteContents(final File file) {
      if (!file.exists()) {
         return true;
      }
      if (file.isDirectory()) {
         final File[] listFiles = file.listFiles();
         if (listFiles == null) {
            return false;
         }
         for (final File file2 : listFiles) {
            if (!deleteRecursively(file2)) {
               return false;
            }
         }
         return true;
      } else {
         return false;
      }
   }

   /**
    * Deletes children depth-first before the entry itself, since File.delete removes only empty
    * directories.
    */
   public static boolean deleteRecursively(final File file) {
      if (!file.exists()) {
         return true;
      }
      if (file.isDirectory()) {
         final File[] listFiles = file.listFiles();
         if (listFiles == null) {
            return false;
         }
         for (final File file2 : listFiles) {
            if (!deleteRecursively(file2)) {
               return false;
            }
         }
      }
      return file.delete();
   }

   /**
    * Takes the suffix after the last occurrence of one character, lowercased with Locale.ROOT so
    * the match does not depend on the device locale; names lacking that character, or ending in
    * it, are rejected.
    */
   public static boolean isImageFile(final File file) {
      if (file.isFile()) {
         final String name = file.getName();
         final int lastIndex = name.lastIndexOf(46);
         if (lastIndex >= 0 && lastIndex != name.length() - 1) {
            final String lowerCase = name.substring(lastIndex + 1).toLowerCase(Locale.ROOT);
            return FileUtils.IMAGE_EXTENSIONS.contains(lowerCase);
         }
      }
      return false;
   }

   /**
    * Sorts the matching File objects newest first, then keeps only their names; a missing,
    * non-directory or unreadable path gives an empty list.
    */
   public static ArrayList listImageNames(final File file) {
      final ArrayList list = new ArrayList();
      if (file.exists() && file.isDirectory()) {
         final File[] listFiles = file.listFiles();
         if (listFiles != null) {
            final ArrayList list2 = new ArrayList();
            for (final File file2 : listFiles) {
               if (file2.isFile() && isImageFile(file2)) {
                  list2.add(file2);
               }
            }
            Collections.sort(list2, new FileComparator(0));
            final Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
               list.add(((File) iterator2.next()).getName());
            }
         }
      }
      return list;
   }

   public static ArrayList listImagePaths(final File file) {
      final ArrayList list = new ArrayList();
      if (file.exists() && file.isDirectory()) {
         final File[] listFiles = file.listFiles();
         if (listFiles != null) {
            for (final File file2 : listFiles) {
               if (file2.isFile() && isImageFile(file2)) {
                  list.add(file2.getPath());
               }
            }
            // Sorting paths with mode 1 reads modification times again through new File objects on
            // each comparison.
            Collections.sort(list, new FileComparator(1));
         }
      }
      return list;
   }

   public static ArrayList listSubdirectoryNames(final File file) {
      final ArrayList list = new ArrayList();
      if (file.exists() && file.isDirectory()) {
         final File[] listFiles = file.listFiles();
         if (listFiles != null) {
            final ArrayList list2 = new ArrayList();
            for (final File file2 : listFiles) {
               if (file2.isDirectory()) {
                  list2.add(file2);
               }
            }
            // A subdirectory named Default, in any letter case, comes first and the rest follow
            // newest first, all returned by name only.
            Collections.sort(list2, new FileComparator(2));
            final Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
               list.add(((File) iterator2.next()).getName());
            }
         }
      }
      return list;
   }
}
