package apk;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * Tells whether a downloaded file is an APK: a zip archive that holds an AndroidManifest.xml.
 */
public abstract class ApkVerifier {

    public static boolean isValidApk(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            return zipFile.getEntry("AndroidManifest.xml") != null;
        } catch (Exception e) {
            return false;
        }
    }
}
