// Compile stand-in for a library internal; no job runs it.
package app.stream;

public interface StreamCollector {
}
