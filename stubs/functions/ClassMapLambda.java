// Compile stand-in for a library internal; no job runs it.
package functions;

import java.util.Map;

public final class ClassMapLambda {
    public ClassMapLambda(Class type, int kind, Map map) {
    }
}
