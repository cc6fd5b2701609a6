// Compile stand-in for Ktor's LockFreeLinkedListHead (a adds a node at the end); no job runs it.
package io.ktor.util.internal;

public class a_2 extends b_2 {
    public void a(b_2 node) {
    }
}
