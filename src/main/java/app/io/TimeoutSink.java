/*
 * Writes a segmented buffer to a target in one of two ways chosen by kind. Kind 0 forwards to
 * another TimeoutSink in chunks; any other kind copies bytes into an OutputStream and consumes
 * them from the buffer. close, flush and toString dispatch the same way. Any throwable from write2
 * or close is rethrown unchanged, without being declared.
 */
package app.io;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public final class TimeoutSink implements Closeable, Flushable {

    public final Object target;
    public final int kind;

    public TimeoutSink(Timeout timeout, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void write2(Buffer2 source, long byteCount) {
        try {
            switch (kind) {
                case 0:
                // byteCount is checked against source.size before any segment is touched.
                Util.checkOffsetAndCount(source.size, 0L, byteCount);
                do {
                    if (byteCount > 0L) {
                        // Forward whole segments, at most 64 KiB per write.
                        Segment cursor = source.head;
                        long chunkBytes = 0L;
                        do {
                            // Segment sizes are summed from head. For 100,000 bytes in 8192-byte
                            // segments, the loop stops after 8 segments at 65,536 bytes and
                            // forwards that amount, leaving 34,464 for the next pass.
                            chunkBytes += (long) (cursor.limit - cursor.pos);
                            if (chunkBytes >= byteCount) {
                                // Clamping keeps the last chunk from going past the remaining
                                // count.
                                chunkBytes = byteCount;
                                break;
                            }
                            cursor = cursor.next;
                        } while (chunkBytes < 0x10000L);
                        {
                            ((TimeoutSink) target).write2(source, chunkBytes);
                            byteCount -= chunkBytes;
                            continue;
                        }
                    }
                    return;
                } while (true);
                default:
                Util.checkOffsetAndCount(source.size, 0L, byteCount);
                while (byteCount > 0L) {
                    // Thread.interrupted clears the flag, so it is set again before throwing and
                    // callers can still see the interrupt.
                    if (Thread.interrupted()) {
                        Thread.currentThread().interrupt();
                        throw new InterruptedIOException("interrupted");
                    }
                    Segment head = source.head;
                    final long bytesToWrite =
                            Math.min(byteCount, (long) head.limit - (long) head.pos);
                    ((OutputStream) target).write(head.data, head.pos, (int) bytesToWrite);
                    head.pos += (int) bytesToWrite;
                    source.size -= bytesToWrite;
                    byteCount -= bytesToWrite;
                    // A drained head segment is unlinked and returned to the pool; a partly
                    // written one stays in place with pos advanced.
                    if ((long) head.pos == (long) head.limit) {
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                }
            }
        } catch (Throwable t) {
            // Checked exceptions from the target leave the method without being declared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0:
                ((TimeoutSink) target).close();
                return;
                default:
                ((OutputStream) target).close();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void flush() throws IOException {
        switch (kind) {
            case 0:
            ((TimeoutSink) target).flush();
            return;
            default:
            ((OutputStream) target).flush();
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
            return "AsyncTimeout.sink(" + (TimeoutSink) target + ")";
            default:
            return "sink(" + (OutputStream) target + ")";
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
