// Compile stand-in for a shrunk library internal; no job runs it.
package graphics;

import java.nio.MappedByteBuffer;

public abstract class ColorUtils {
    public static Object readMetadata(MappedByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
