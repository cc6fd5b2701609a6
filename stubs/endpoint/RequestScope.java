// Compile stand-in for a library internal; no job runs it.
package endpoint;

public interface RequestScope {
}
