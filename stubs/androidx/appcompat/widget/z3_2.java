// Compile stand-in for a library internal; no job runs it.
package androidx.appcompat.widget;

public final class z3_2 {
    public Object b;
    public Object c_2;
    public Object d;
    public Object e;
    public Object f;
    public Object g_2;
    public Object h;
}
