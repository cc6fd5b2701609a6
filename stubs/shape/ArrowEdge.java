// Compile stand-in for a shrunk library internal; no job runs it.
package shape;

public final class ArrowEdge {
    public ArrowEdge(float size) {
    }
}
