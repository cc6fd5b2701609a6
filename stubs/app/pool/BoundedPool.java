// Compile stand-in for a library internal; no job runs it.
package app.pool;

public final class BoundedPool {
    public BoundedPool(int size) {
    }
}
