// Compile stand-in for a library internal; no job runs it.
package app.locking;

public interface Lockable {
    void lock();

    void unlock();
}
