// Compile stand-in for a library internal; no job runs it.
package app.io;

public abstract class Util {
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
