// Compile stand-in for a shrunk library internal; no job runs it.
package collections;

import java.util.AbstractList;

public abstract class FixedSizeList extends AbstractList {
    public FixedSizeList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
