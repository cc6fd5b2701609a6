// Compile stand-in for a shrunk library internal; no job runs it.
package i5;

public final class x_2 {
    public static x_2 m;
    public int g;
}
