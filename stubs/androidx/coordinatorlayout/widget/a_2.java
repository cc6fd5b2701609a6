// Compile stand-in for a shrunk library internal; no job runs it.
package androidx.coordinatorlayout.widget;

public class a_2 {
    public Object a;
}
