// Compile stand-in for a shrunk library internal; no job runs it.
package g6;

public abstract class b_2 {
    public static ma.b_2 a(String name) {
        return null;
    }
}
