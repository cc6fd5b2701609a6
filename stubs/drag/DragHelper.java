// Compile stand-in for a shrunk library internal; no job runs it.
package drag;

public final class DragHelper {
}
