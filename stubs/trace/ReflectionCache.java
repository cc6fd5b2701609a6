// Compile stand-in for a shrunk library internal; no job runs it.
package trace;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static Method tagMethod;
}
