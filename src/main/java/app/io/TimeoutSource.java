/*
 * Reads into a segmented buffer either by delegating to another TimeoutSource (kind 0) or by
 * filling one writable segment from an InputStream (any other kind). close and toString dispatch
 * the same way. read2 returns the number of bytes read, or -1 at end of stream.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public final class TimeoutSource implements Closeable {

    public final Closeable source;
    public final int kind;

    public TimeoutSource(Timeout timeout, Closeable closeable, int type) {
        this.kind = type;
        this.source = closeable;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
            return "AsyncTimeout.source(" + (TimeoutSource) source + ")";
            default:
            return "source(" + (InputStream) source + ")";
        }
    }

    @Override
    public final void close() throws IOException {
        switch (kind) {
            case 0:
            ((TimeoutSource) source).close();
            return;
            default:
            ((InputStream) source).close();
        }
    }

    public final long read2(Buffer2 buffer, long size) throws IOException {
        switch (kind) {
            case 0:
            return ((TimeoutSource) source).read2(buffer, size);
            default:
            try {
                // The check clears the interrupt flag, so the flag is restored before the
                // exception is thrown.
                if (Thread.interrupted()) {
                    Thread.currentThread().interrupt();
                    throw new InterruptedIOException("interrupted");
                }
                Segment writable = buffer.writableSegment();
                // Reads at most size bytes, and only into the free space of one 8192-byte segment.
                // A limit of 3000 allows up to 5192 bytes.
                int maxToCopy = (int) Math.min(size, (long) (8192 - writable.limit));
                int read = ((InputStream) source).read(writable.data, writable.limit, maxToCopy);
                // -1 is passed through as end of stream. The segment limit and buffer size grow
                // only when bytes were actually read.
                size = read == -1 ? -1L : (long) read;
                if (read != -1) {
                    writable.limit += read;
                    buffer.size += (long) read;
                }
            } catch (AssertionError e) {
                // Only an AssertionError that has a cause and a message mentioning "getsockname
                // failed" becomes an IOException; every other one is rethrown as is.
                if (e.getCause() == null || e.getMessage() == null
                        || !e.getMessage().contains("getsockname failed")) {
                    throw e;
                }
                throw new IOException(e);
            }
            return size;
        }
    }
}
