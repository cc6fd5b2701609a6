package errors;

/**
 * Handed to the update download with a kind; the download keeps no reference to it.
 */
public final class ErrorHandler {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }
}
