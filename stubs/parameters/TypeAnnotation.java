// Compile stand-in for a shrunk library internal; no job runs it.
package parameters;

public interface TypeAnnotation {
}
