// Compile stand-in for a library internal; no job runs it.
package androidx.fragment.app;

public interface y0_2 {
    void a();
}
