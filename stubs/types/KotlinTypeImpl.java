// Compile stand-in for a library internal; no job runs it.
package types;

import reflect.TypeRef;

import typesystem.KotlinType;

public final class KotlinTypeImpl extends BaseType implements TypeRef {
    public static final Object COMPANION = new Object();
    public final KotlinType type;

    public KotlinTypeImpl(KotlinType type, Object computeJavaType, boolean flag) {
        this.type = type;
    }
}
