// Compile stand-in for a library internal; no job runs it.
package app.meta.index;

public interface IndexSource {
}
