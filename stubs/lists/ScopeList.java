// Compile stand-in for a library internal; no job runs it.
package lists;

import java.util.ArrayList;
import java.util.Collection;

public final class ScopeList {
    private final ArrayList items = new ArrayList();
    public int size;

    public void add(Object item) {
        items.add(item);
        size = items.size();
    }

    public void addAll(Collection collection) {
        items.addAll(collection);
        size = items.size();
    }

    public Object get(int index) {
        return items.get(index);
    }

    public Object[] toArray(Object[] array) {
        return items.toArray(array);
    }
}
