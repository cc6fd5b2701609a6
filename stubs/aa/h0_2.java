// Compile stand-in for a library internal; no job runs it.
package aa;

public abstract class h0_2 {
    public static Object u(long timeMillis, Object block, Object continuation) {
        return null;
    }
}
