// Compile stand-in for a library internal; no job runs it.
package comparisons;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SelectorComparator implements Comparator {
    public SelectorComparator(Function1[] selectors) {
    }

    @Override
    public int compare(Object left, Object right) {
        throw new UnsupportedOperationException();
    }
}
