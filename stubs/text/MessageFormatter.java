// Compile stand-in for a library internal; no job runs it.
package text;

public abstract class MessageFormatter {
    public static String format(int first, int second, String prefix, String infix) {
        return prefix + first + infix + second;
    }
}
