// Compile stand-in for a library internal; no job runs it.
package androidx.fragment.app;

public abstract class x_2 {
    public x_2 k;

    public abstract void O();
}
