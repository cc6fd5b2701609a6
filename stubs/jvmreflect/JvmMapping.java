// Compile stand-in for kotlin-reflect's ReflectJvmMapping (javaMethod, javaType), taking the
// stand-in ReflectedFunction and a parameter type where the real one takes KFunction and KType;
// no job runs it.
package jvmreflect;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

import reflection.ReflectedFunction;

public abstract class JvmMapping {
    public static Method getJavaMethod(ReflectedFunction function) {
        return null;
    }

    public static Type getJavaType(Object type) {
        return null;
    }
}
