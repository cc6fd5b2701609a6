// Compile stand-in for a library internal; no job runs it. (Package "fontdata", not "fonts": a "fonts/" folder on the class path hides the Robolectric native runtime's fonts.)
package fontdata;

import java.util.List;

import callbacks.ArrayCreator;

import input.CharSequenceInput;

public final class FontSettings {
    public static final Matcher MATCHER = new Matcher();
    public static final FontSettings DEFAULT = new FontSettings(false, false, false, null);

    public final boolean bold;
    public final boolean serif;
    public final boolean sansSerif;
    public final List names;

    public FontSettings(boolean bold, boolean serif, boolean sansSerif, List names) {
        this.bold = bold;
        this.serif = serif;
        this.sansSerif = sansSerif;
        this.names = names;
    }

    public static final class Matcher {
        public List findMatches(CharSequenceInput input, int start, int end, boolean whole, ArrayCreator creator) {
            throw new UnsupportedOperationException();
        }
    }
}
