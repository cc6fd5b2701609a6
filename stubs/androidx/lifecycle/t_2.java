// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.lifecycle;

public interface t_2 {
    void d(l_2 event);
}
