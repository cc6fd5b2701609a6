// Compile stand-in for a library internal; no job runs it.
package app.util.reflect;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class TypeDescriptor {
    public TypeDescriptor(KClass type, boolean nullable, KType kotlinType) {
    }
}
