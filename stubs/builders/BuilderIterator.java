// Compile stand-in for a library internal; no job runs it. It stands for the values iterator of Kotlin's internal MapBuilder.
package builders;

import java.util.Iterator;

public final class BuilderIterator implements Iterator {
    public BuilderIterator(EditableHashMap map, int mode) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new java.util.NoSuchElementException();
    }
}
