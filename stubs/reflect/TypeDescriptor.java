// Compile stand-in for a library internal; no job runs it.
package reflect;

public final class TypeDescriptor {
}
