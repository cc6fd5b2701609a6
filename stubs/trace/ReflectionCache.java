// Compile stand-in for a library internal; no job runs it. It stands for the private reflection fields of AndroidX's TraceCompat.
package trace;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static Method tagMethod;
}
