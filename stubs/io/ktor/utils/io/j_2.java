// Compile stand-in for a shrunk library internal; no job runs it.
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
