// Compile stand-in for a library internal; no job runs it.
package exceptions;

public final class AppException extends RuntimeException {
    public AppException(String message) {
        super(message);
    }
}
