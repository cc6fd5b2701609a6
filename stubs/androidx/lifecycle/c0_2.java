// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.lifecycle;

public final class c0_2 {
    public t_2 l;
    public int g;
    public int h;
    public boolean i;
    public boolean j;
}
