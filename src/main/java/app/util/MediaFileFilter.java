/*
 * Keeps only regular files that FileUtils.isImageFile accepts, so directories are always rejected.
 */
package app.util;

import app.media.FileUtils;

import java.io.File;
import java.io.FileFilter;

public final class MediaFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.isFile() && FileUtils.isImageFile(file);
    }
}
