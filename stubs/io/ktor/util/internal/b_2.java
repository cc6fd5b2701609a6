// Compile stand-in for a shrunk library internal; no job runs it.
package io.ktor.util.internal;

public class b_2 {
    public Object c() {
        return this;
    }

    public b_2 f() {
        return this;
    }
}
