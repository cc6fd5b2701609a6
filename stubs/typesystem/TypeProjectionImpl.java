// Compile stand-in for a library internal; no job runs it.
package typesystem;

import descriptors.TypeParameterDescriptor;

public final class TypeProjectionImpl {
    public TypeProjectionImpl(TypeParameterDescriptor parameter) {
    }

    public TypeProjectionImpl(KotlinType type, VarianceKind variance) {
    }
}
