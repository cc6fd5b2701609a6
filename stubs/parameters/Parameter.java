// Compile stand-in for a library internal; no job runs it.
package parameters;

public final class Parameter {
    public TypeAnnotation type;

    public Parameter(int flags, String name) {
    }
}
