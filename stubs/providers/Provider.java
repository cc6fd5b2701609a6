// Compile stand-in for a library internal; no job runs it.
package providers;

public interface Provider {
}
