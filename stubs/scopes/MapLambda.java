// Compile stand-in for a library internal; no job runs it.
package scopes;

import java.util.Map;

public final class MapLambda {
    public MapLambda(int kind, Map map) {
    }
}
