// Compile stand-in for a library internal; no job runs it. It stands for Kotlin's internal throwIndexOverflow.
package collections;

public abstract class ListUtil {
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
