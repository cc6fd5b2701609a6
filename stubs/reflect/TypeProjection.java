// Compile stand-in for a library internal; no job runs it.
package reflect;

public final class TypeProjection {
    public final TypeRef type;
    public final Variance variance;

    public TypeProjection(TypeRef type, Variance variance) {
        this.type = type;
        this.variance = variance;
    }
}
