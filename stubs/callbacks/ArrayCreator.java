// Compile stand-in for a shrunk library internal; no job runs it.
package callbacks;

public final class ArrayCreator {
    public ArrayCreator(int capacity) {
    }
}
