// Compile stand-in for a library internal; no job runs it. It stands for AndroidX's ProcessLifecycleOwner, whose fields are private.
package androidx.lifecycle;

public final class c0_2 {
    public LifecycleRegistry l;
    public int g;
    public int h;
    public boolean i;
    public boolean j;
}
