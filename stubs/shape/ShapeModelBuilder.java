// Compile stand-in for a shrunk library internal; no job runs it.
package shape;

public final class ShapeModelBuilder {
    public OffsetEdge bottomEdge;

    public ShapeModel build() {
        return new ShapeModel();
    }
}
