// Compile stand-in for a shrunk library internal; no job runs it.
package collections;

import java.util.List;

public abstract class CollectionsUtil {
    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
