// Compile stand-in for Ktor's ByteChannel as the CIO server pipeline uses it (k closes it, i flushes
// it); no job runs it.
package io.ktor.utils.io;

public class j_2 implements s_2 {
    public j_2(boolean autoFlush) {
    }

    public void k() {
    }

    public Object i(Object continuation) {
        return null;
    }
}
