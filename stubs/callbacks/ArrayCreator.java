// Compile stand-in for a library internal; no job runs it.
package callbacks;

public final class ArrayCreator {
    public ArrayCreator(int capacity) {
    }
}
