// Compile stand-in for a library internal; no job runs it.
package app.io;

public final class Buffer2 {
    public Segment head;
    public long size;

    public Segment writableSegment() {
        throw new UnsupportedOperationException();
    }
}
