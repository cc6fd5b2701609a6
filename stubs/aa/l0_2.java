// Compile stand-in for a library internal; no job runs it.
package aa;

public abstract class l0_2 {
    public static long b(long timeMillis) {
        return timeMillis;
    }
}
