// Compile stand-in for a shrunk library internal; no job runs it.
package n6;

public final class q_2 {
    public static final q_2 a = new q_2();
}
