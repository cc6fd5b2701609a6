/*
 * Serves as the entries view (mode 0) or the keys view (any other mode) of an IgnoreCaseMap. Size
 * is read from map.count, and iteration uses MapIterator in the matching mode. Removals write
 * through to the map, while every addition is refused.
 */
package app.util.keymap;

import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableMap;

public final class CaseInsensitiveSet extends AbstractMutableSet {
    public final IgnoreCaseMap map;
    /**
     * 0 means entries; every other value means keys.
     */
    public final int mode;

    public CaseInsensitiveSet(IgnoreCaseMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final boolean add(Object element) {
        // A non-null element gets UnsupportedOperationException and a null one gets the
        // NullPointerException from throw null, so nothing is ever added.
        switch (this.mode) {
            case 0:
                Map.Entry entry = (Map.Entry) element;
                if (entry != null) {
                    throw new UnsupportedOperationException(
                            "CaseInsensitiveMap.entries does not support add");
                }
                throw null;
            default:
                String str = (String) element;
                if (str != null) {
                    throw new UnsupportedOperationException(
                            "CaseInsensitiveMap.keys does not support add");
                }
                throw null;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.mode) {
            case 0:
                // A Map.Entry that carries KMappedMarker without KMutableMap.Entry is rejected
                // without a lookup. MapEntry carries KMutableMap.Entry and is checked normally.
                if (!(element instanceof Map.Entry)
                        || ((element instanceof KMappedMarker) && !(element instanceof KMutableMap.Entry))) {
                    return false;
                }
                // The inherited contains walks the iterator and compares the given entry with each
                // MapEntry it yields, so a match needs both key and value to be equal.
                return super.contains((Map.Entry) element);
            default:
                if (!(element instanceof String)) return false;
                String key = (String) element;
                return this.map.containsKey(key);
        }
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return this.map.count;
            default:
                return this.map.count;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new MapIterator(this.map, 0);
            default:
                return new MapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.mode) {
            case 0:
                if (!(element instanceof Map.Entry)
                        || ((element instanceof KMappedMarker) && !(element instanceof KMutableMap.Entry))) {
                    return false;
                }
                // The inherited remove finds the matching entry by iterating and then calls
                // MapIterator.remove, which deletes that key from the map.
                return super.remove((Map.Entry) element);
            default:
                String key;
                // Returns true only when the map gave back a previous value for that key; a
                // non-String element is never removed.
                if ((element instanceof String)
                        && (this.map.remove(key = (String) element) != null)) {
                    return true;
                }
                return false;
        }
    }
}
