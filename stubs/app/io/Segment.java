// Compile stand-in for a library internal; no job runs it.
package app.io;

public final class Segment {
    public final byte[] data = new byte[8192];
    public int pos;
    public int limit;
    public Segment next;

    public Segment pop() {
        return next;
    }
}
