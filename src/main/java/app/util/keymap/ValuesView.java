/*
 * Presents the values of an IgnoreCaseMap (mode 0) or an EditableHashMap (mode 1) as a Collection.
 * Mode 0 overrides only add, iterator and size, so contains, remove, clear and the bulk operations
 * come from AbstractCollection. Those run through MapIterator in values mode, whose remove deletes
 * the current key from the map. Mode 1 forwards most calls to the EditableHashMap, calls
 * checkMutable before remove, removeAll and retainAll, and iterates with BuilderIterator kind 2.
 */
package app.util.keymap;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import builders.BuilderIterator;
import builders.EditableHashMap;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ValuesView extends AbstractCollection implements Collection, KMappedMarker {
    /**
     * An IgnoreCaseMap in mode 0 or an EditableHashMap in mode 1; each method casts it by mode.
     */
    public final Object owner;
    public final int mode;

    public ValuesView(IgnoreCaseMap map) {
        this.mode = 0;
        this.owner = map;
    }

    public ValuesView(EditableHashMap owner) {
        this.mode = 1;
        this.owner = owner;
    }

    @Override
    public final boolean add(Object element) {
        // Mode 0 refuses every element, a null one through the NullPointerException of throw null;
        // mode 1 always throws UnsupportedOperationException.
        switch (this.mode) {
            case 0:
                if (element != null) {
                    throw new UnsupportedOperationException(
                            "CaseInsensitiveMap.values does not support add");
                }
                throw null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        switch (this.mode) {
            case 1:
                if (elements != null) {
                    throw new UnsupportedOperationException();
                }
                throw null;
            default:
                // The inherited addAll calls add for each element. In mode 0, a non-empty
                // collection fails on its first element and an empty one returns false; mode 1
                // throws even for an empty collection.
                return super.addAll(elements);
        }
    }

    @Override
    public void clear() {
        switch (this.mode) {
            case 1:
                ((EditableHashMap) this.owner).clear();
                return;
            default:
                super.clear();
                return;
        }
    }

    @Override
    public boolean contains(Object element) {
        switch (this.mode) {
            case 1:
                return ((EditableHashMap) this.owner).containsValue(element);
            default:
                return super.contains(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 1:
                return ((EditableHashMap) this.owner).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                IgnoreCaseMap map = (IgnoreCaseMap) this.owner;
                return new MapIterator(map, 2);
            default:
                EditableHashMap map2 = (EditableHashMap) this.owner;
                // getClass() makes a null owner fail with NullPointerException before the iterator
                // is built.
                map2.getClass();
                return new BuilderIterator(map2, 2);
        }
    }

    @Override
    public boolean remove(Object element) {
        switch (this.mode) {
            case 1:
                EditableHashMap map = (EditableHashMap) this.owner;
                map.checkMutable();
                // Only the entry at the index returned by indexOfValue is removed, so at most one
                // entry goes per call; a negative index leaves the map unchanged and returns
                // false.
                int index = map.indexOfValue(element);
                if (index < 0) {
                    return false;
                }
                map.removeEntryAt(index);
                return true;
            default:
                return super.remove(element);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (this.mode) {
            case 1:
                if (elements != null) {
                    ((EditableHashMap) this.owner).checkMutable();
                    return super.removeAll(elements);
                }
                throw null;
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (this.mode) {
            case 1:
                if (elements != null) {
                    ((EditableHashMap) this.owner).checkMutable();
                    return super.retainAll(elements);
                }
                throw null;
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                IgnoreCaseMap map = (IgnoreCaseMap) this.owner;
                return map.count;
            default:
                EditableHashMap map2 = (EditableHashMap) this.owner;
                return map2.count;
        }
    }
}
