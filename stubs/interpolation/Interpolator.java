// Compile stand-in for a shrunk library internal; no job runs it.
package interpolation;

public final class Interpolator {
    public static final int DEFAULT = 2;

    public Interpolator(int kind) {
    }
}
