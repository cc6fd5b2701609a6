// Compile stand-in for a library internal; no job runs it.
package app.collections;

public abstract class CollectionUtils {
    public static Object firstOrNull(Object items) {
        return null;
    }
}
