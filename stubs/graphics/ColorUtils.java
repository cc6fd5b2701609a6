// Compile stand-in for a library internal; no job runs it. It stands for emoji2's package-private MetadataListReader.
package graphics;

import java.nio.ByteBuffer;

public abstract class ColorUtils {
    public static Object readMetadata(ByteBuffer buffer) {
        throw new UnsupportedOperationException();
    }
}
