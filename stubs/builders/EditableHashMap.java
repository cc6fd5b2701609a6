// Compile stand-in for a library internal; no job runs it. It stands for Kotlin's internal MapBuilder.
package builders;

import java.util.HashMap;

public abstract class EditableHashMap extends HashMap {
    public int count;

    public abstract void checkMutable();

    public abstract int indexOfValue(Object value);

    public abstract void removeEntryAt(int index);
}
