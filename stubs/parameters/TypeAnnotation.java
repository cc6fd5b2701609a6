// Compile stand-in for a library internal; no job runs it.
package parameters;

public interface TypeAnnotation {
}
