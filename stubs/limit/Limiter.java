// Compile stand-in for a shrunk library internal; no job runs it.
package limit;

public final class Limiter {
    public Limiter(int permits) {
    }
}
