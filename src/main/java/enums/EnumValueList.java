/*
 * Read-only list over an enum's constants, where each constant is expected to sit at its ordinal.
 * Serialization goes through EnumArrayProxy: writeReplace writes the proxy, and readObject refuses
 * direct deserialization.
 */
package enums;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.enums.EnumEntries;

import text.MessageFormatter;

public final class EnumValueList extends AbstractList implements EnumEntries, RandomAccess, Serializable {
    public final Enum[] elements;
    public EnumValueList(Enum[] enumObj) {
        elements = enumObj;
    }

    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return new EnumArrayProxy(elements);
    }

    @Override
    public final boolean contains(Object obj) {
        // Lookup relies on elements[ordinal] being that constant. Membership is an identity check
        // at that slot, so a constant of another enum with an in-range ordinal gives false.
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            int ord = e.ordinal();
            Enum _e2 = null;
            if (ord >= 0 && ord < this.elements.length) {
                _e2 = this.elements[ord];
            }
            return _e2 == e;
        }
        return false;
    }

    @Override
    public final int getSize() {
        return this.elements.length;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.elements;
        int lenn = enumArr.length;
        // Indexes outside 0 to size minus one throw IndexOutOfBoundsException. With three
        // elements, for example, get(3) fails.
        if (i < 0 || i >= lenn) {
            throw new IndexOutOfBoundsException(MessageFormatter.format(i, lenn, "index: ", ", size: "));
        }
        return enumArr[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            int ord = e.ordinal();
            Enum _e2 = null;
            if (ord >= 0 && ord < this.elements.length) {
                _e2 = this.elements[ord];
            }
            // The ordinal is returned only when that slot holds the same instance. Anything else
            // gives -1.
            return _e2 == e ? ord : -1;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            int ord = e.ordinal();
            Enum _e2 = null;
            if (ord >= 0 && ord < this.elements.length) {
                _e2 = this.elements[ord];
            }
            // This uses the same lookup as indexOf, so for any given object the last index it
            // returns is the same as the first.
            return _e2 == e ? ord : -1;
        }
        return -1;
    }
}
