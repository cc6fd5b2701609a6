// Compile stand-in for a shrunk library internal; no job runs it.
package collections;

public abstract class ListUtil {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
