// Compile stand-in for a shrunk library internal; no job runs it. (Package "fontdata", not "fonts": a "fonts/" folder on the class path hides the Robolectric native runtime's fonts.)
package fontdata;

public final class FontEntry {
    public int resultCode;
    public Object uri;
}
