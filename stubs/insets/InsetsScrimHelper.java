// Compile stand-in for a shrunk library internal; no job runs it.
package insets;

public final class InsetsScrimHelper {
}
