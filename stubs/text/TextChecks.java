// Compile stand-in for a shrunk library internal; no job runs it.
package text;

public abstract class TextChecks {
    public static boolean isBlank(String text) {
        return text.trim().isEmpty();
    }
}
