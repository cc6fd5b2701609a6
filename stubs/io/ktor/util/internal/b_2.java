// Compile stand-in for Ktor's LockFreeLinkedListNode (c is next, f is nextNode); no job runs it.
package io.ktor.util.internal;

public class b_2 {
    public Object c() {
        return this;
    }

    public b_2 f() {
        return this;
    }
}
