// Compile stand-in for a library internal; no job runs it.
package reflection;

public interface ReflectedParameter {
    Object getType();
}
