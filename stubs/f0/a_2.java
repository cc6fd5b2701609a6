// Compile stand-in for a shrunk library internal; no job runs it.
package f0;

public abstract class a_2 {
    public static int e(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
