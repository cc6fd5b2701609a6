// Compile stand-in for a library internal; no job runs it.
package app.meta.handlers;

public interface ResolvedHandler {
}
