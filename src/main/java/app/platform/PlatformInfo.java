/*
 * Reads the operating system name once at class load, lowercased.
 */
package app.platform;

import java.util.Locale;

public abstract class PlatformInfo {
    public static final String osName;

    static {
        String property = System.getProperty("os.name", "");
        property.getClass();
        // The root locale keeps lowercasing independent of the device language.
        String lowerCase = property.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        osName = lowerCase;
    }
}
