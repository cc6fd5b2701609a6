// Compile stand-in for a library internal; no job runs it.
package e6;

public final class a_2 {
    public a_2(Object channel, Object context, int flags) {
    }
}
