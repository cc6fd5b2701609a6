// Compile stand-in for a library internal; no job runs it.
package reflect;

public enum ParameterKind {
    CONTEXT, EXTENSION_RECEIVER, VALUE
}
