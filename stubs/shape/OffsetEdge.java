// Compile stand-in for a shrunk library internal; no job runs it.
package shape;

public final class OffsetEdge {
    public OffsetEdge(ArrowEdge edge, float offset) {
    }
}
