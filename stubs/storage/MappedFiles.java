// Compile stand-in for a shrunk library internal; no job runs it.
package storage;

import android.content.Context;

import java.nio.MappedByteBuffer;

public abstract class MappedFiles {
    public static MappedByteBuffer mmap(Context context, Object uri) {
        throw new UnsupportedOperationException();
    }
}
