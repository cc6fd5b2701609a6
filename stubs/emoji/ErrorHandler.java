// Compile stand-in for a library internal; no job runs it.
package emoji;

public interface ErrorHandler {
}
