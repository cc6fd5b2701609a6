// Compile stand-in for a library internal; no job runs it.
package ca;

public interface h_2 {
    Object z(Object element);

    boolean h(Throwable cause);
}
