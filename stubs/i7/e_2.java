// Compile stand-in for a library internal; no job runs it.
package i7;

public abstract class e_2 {
    public static void K(Object builder, String text, int start, int end) {
    }
}
