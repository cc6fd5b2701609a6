// Compile stand-in for a library internal; no job runs it.
package app.common;

public final class ErrorHandler {
    public ErrorHandler(int kind) {
    }
}
