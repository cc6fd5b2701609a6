// Compile stand-in for a library internal; no job runs it.
package registry;

public interface ModelRegistry {
}
