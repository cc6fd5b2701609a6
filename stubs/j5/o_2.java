// Compile stand-in for a library internal; no job runs it.
package j5;

public final class o_2 {
    public boolean a;
    public boolean b;
}
