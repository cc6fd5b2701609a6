// Compile stand-in for a library internal; no job runs it.
package errors;

public final class GlException extends RuntimeException {
    public GlException(int code) {
    }
}
