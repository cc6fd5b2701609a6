// Compile stand-in for a library internal; no job runs it.
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class KotlinDataMapper {
    public static Object firstElement(List list) {
        return list.get(0);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        List list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        Collections.sort(list, comparator);
        return list;
    }
}
