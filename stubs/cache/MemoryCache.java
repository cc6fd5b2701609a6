// Compile stand-in for a shrunk library internal; no job runs it.
package cache;

public interface MemoryCache {
}
