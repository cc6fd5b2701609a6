// Compile stand-in for a library internal; no job runs it.
package paramlists;

public abstract class DimenUtils {
    public static ParameterList compact(ParameterList list) {
        return list;
    }
}
