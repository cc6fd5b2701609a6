// Compile stand-in for a shrunk library internal; no job runs it.
package io.ktor.util.internal;

public class a_2 extends b_2 {
    public void a(b_2 node) {
    }
}
