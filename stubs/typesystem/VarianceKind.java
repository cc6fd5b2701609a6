// Compile stand-in for a library internal; no job runs it.
package typesystem;

public enum VarianceKind {
    INVARIANT, IN_VARIANCE, OUT_VARIANCE
}
