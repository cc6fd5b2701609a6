// Compile stand-in for a library internal; no job runs it.
package g5;

public abstract class b_2 {
    public static void r(String message) {
        throw new IllegalStateException(message);
    }

    public static void i(String message) {
        throw new IllegalStateException(message);
    }
}
