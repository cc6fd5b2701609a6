// Compile stand-in for a library internal; no job runs it.
package c7;

public final class z_2 {
    public Object h;
}
