// Compile stand-in for a library internal; no job runs it.
package limit;

public final class Limiter {
    public Limiter(int permits) {
    }
}
