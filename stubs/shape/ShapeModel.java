// Compile stand-in for a shrunk library internal; no job runs it.
package shape;

public final class ShapeModel {
    public ShapeModelBuilder toBuilder() {
        return new ShapeModelBuilder();
    }
}
