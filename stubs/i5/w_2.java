// Compile stand-in for a shrunk library internal; no job runs it.
package i5;

public final class w_2 {
    public static w_2 f;
    public static w_2 g;
}
