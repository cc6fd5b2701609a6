// Compile stand-in for a library internal; no job runs it. It stands for Kotlin's internal collectionSizeOrDefault.
package collections;

import java.util.Collection;

public abstract class IterableUtil {
    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }
}
