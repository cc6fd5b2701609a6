// Compile stand-in for a library internal; no job runs it.
package failures;

public abstract class StateErrors {
    public static void fail(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }
}
