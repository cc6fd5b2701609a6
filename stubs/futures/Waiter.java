// Compile stand-in for a shrunk library internal; no job runs it.
package futures;

public final class Waiter {
}
