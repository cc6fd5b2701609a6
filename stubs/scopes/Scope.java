// Compile stand-in for a library internal; no job runs it.
package scopes;

public interface Scope {
}
