// Compile stand-in for a library internal; no job runs it.
package app.io;

public abstract class SegmentPool {
    public static void recycle(Segment segment) {
    }
}
