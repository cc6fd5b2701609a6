// Compile stand-in for a library internal; no job runs it.
package preconditions;

import builders.TextBuilder;

import callables.PropertyRef;

public abstract class Checks {
    public static void checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    public static void appendRange(TextBuilder builder, CharSequence text, int end, int flags) {
    }

    public static boolean isSupported(PropertyRef property) {
        throw new UnsupportedOperationException();
    }
}
