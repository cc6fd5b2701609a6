// Compile stand-in for a library internal; no job runs it.
package concurrent;

public interface ReleasableLock {
    void release();
}
