// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.lifecycle;

public final class l_2 {
    public static final l_2 ON_PAUSE = new l_2();
    public static final l_2 ON_STOP = new l_2();
}
