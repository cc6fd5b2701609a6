// Compile stand-in for a shrunk library internal; no job runs it.
package collections;

import java.util.AbstractSet;

public abstract class AbstractEditableSet extends AbstractSet {
    public AbstractEditableSet(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
