// Compile stand-in for a library internal; no job runs it.
package exceptions;

public final class ReflectionError extends RuntimeException {
    public ReflectionError(String message) {
        super(message);
    }
}
