// Compile stand-in for a library internal; no job runs it.
package cache;

public interface MemoryCache {
}
