// Compile stand-in for a library internal; no job runs it.
package futures;

public final class Queue {
}
