/*
 * Walks the live slots of an IgnoreCaseMap in indexArray order, yielding entries (mode 0), keys
 * (mode 1) or values (any other mode, 2 as ValuesView uses). Each indexArray position below
 * indexCount holds an index into keyArray and valueArray; negative indices and slots with a null
 * key are skipped. The constructor and every next() leave index on a live slot or at indexCount,
 * so hasNext() needs only that comparison. next() records currentKey, and remove() deletes that
 * key from the map and clears it, which allows one remove() per next().
 */
package app.util.keymap;

import java.util.Iterator;
import java.util.Objects;

import app.io.ThrowHelpers;
import blur.ErrorThrower;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapIterator implements Iterator, KMappedMarker {
    /**
     * A position in indexArray, not in keyArray; it starts at 0.
     */
    public int index;
    public final IgnoreCaseMap map;
    /**
     * The key last returned by next(), or null before the first next() and after each remove().
     */
    public String currentKey;
    public final int mode;

    public MapIterator(IgnoreCaseMap map, int mode) {
        this.mode = mode;
        // All three branches run the same skip loop, so the starting position does not depend on
        // mode. Example: with indexArray [2, -1, 0], keyArray[2] "a", keyArray[0] "b" and
        // indexCount 3, the iterator starts at position 0, because slot 2 holds key "a".
        switch (mode) {
            case 1: {
                this.map = map;
                while (this.index < this.map.indexCount) {
                    int i = this.index;
                    int[] keyIndices = this.map.indexArray;
                    int idx = keyIndices[i];
                    if (idx >= 0 && this.map.keyArray[idx] != null) {
                        return;
                    }
                    i = this.index;
                    i++;
                    this.index = i;
                }
                break;
            }
            case 2: {
                this.map = map;
                while (this.index < this.map.indexCount) {
                    int i = this.index;
                    int[] keyIndices = this.map.indexArray;
                    int idx = keyIndices[i];
                    if (idx >= 0 && this.map.keyArray[idx] != null) {
                        return;
                    }
                    i = this.index;
                    i++;
                    this.index = i;
                }
                break;
            }
            default: {
                this.map = map;
                while (this.index < this.map.indexCount) {
                    int i = this.index;
                    int[] keyIndices = this.map.indexArray;
                    int idx = keyIndices[i];
                    if (idx >= 0 && this.map.keyArray[idx] != null) {
                        return;
                    }
                    i = this.index;
                    i++;
                    this.index = i;
                }
                break;
            }
        }
    }

    @Override
    public boolean hasNext() {
        // True while index is below indexCount; in the example, index is 3 after the second
        // next(), so iteration ends.
        switch (this.mode) {
            case 0:
                return this.index < this.map.indexCount;
            case 1:
                return this.index < this.map.indexCount;
            default:
                return this.index < this.map.indexCount;
        }
    }

    @Override
    public Object next() {
        IgnoreCaseMap targetMap;
        switch (this.mode) {
            // Builds a fresh MapEntry bound to the map, so setValue on it writes back. A null key
            // or value makes requireNonNull throw NullPointerException before index moves.
            case 0: {
                if (hasNext()) {
                    targetMap = this.map;
                    int currentIdx = this.index;
                    int idx = targetMap.indexArray[currentIdx];
                    String currentKey = targetMap.keyArray[idx];
                    if (currentKey == null) {
                        currentKey = Objects.requireNonNull(currentKey);
                    }
                    this.currentKey = currentKey;
                    Object currentValue = targetMap.valueArray[idx];
                    MapEntry entry = new MapEntry(this.map, this.currentKey, Objects.requireNonNull(currentValue));
                    this.index++;
                    // After advancing past the returned slot, unusable slots are skipped. In the
                    // example, next() returns "a", moves index to 1, skips the -1 there and stops
                    // at 2.
                    while (this.index < targetMap.indexCount) {
                        int i = this.index;
                        int[] keyIndices = targetMap.indexArray;
                        int tentativeIdx = keyIndices[i];
                        if (tentativeIdx >= 0 && targetMap.keyArray[tentativeIdx] != null) {
                            return entry;
                        }
                        i = this.index;
                        i++;
                        this.index = i;
                    }
                    return entry;
                } else {
                    // When the iterator is exhausted, ThrowHelpers.throwNoSuchElement is called;
                    // the null return is reached only if that helper returns normally.
                    ThrowHelpers.throwNoSuchElement();
                    return null;
                }
            }
            case 1: {
                if (hasNext()) {
                    targetMap = this.map;
                    int currentIdx = this.index;
                    int idx = targetMap.indexArray[currentIdx];
                    String currentKey = targetMap.keyArray[idx];
                    if (currentKey == null) {
                        currentKey = Objects.requireNonNull(currentKey);
                    }
                    this.currentKey = currentKey;
                    // Advances the same way as the entry branch, but returns the key itself.
                    this.index++;
                    while (this.index < targetMap.indexCount) {
                        int i = this.index;
                        int[] keyIndices = targetMap.indexArray;
                        int tentativeIdx = keyIndices[i];
                        if (tentativeIdx >= 0 && targetMap.keyArray[tentativeIdx] != null) {
                            break;
                        }
                        i = this.index;
                        i++;
                        this.index = i;
                    }
                    return this.currentKey;
                } else {
                    ThrowHelpers.throwNoSuchElement();
                    return null;
                }
            }
            default: {
                if (hasNext()) {
                    targetMap = this.map;
                    int currentIdx = this.index;
                    int idx = targetMap.indexArray[currentIdx];
                    String currentKey = targetMap.keyArray[idx];
                    if (currentKey == null) {
                        currentKey = Objects.requireNonNull(currentKey);
                    }
                    this.currentKey = currentKey;
                    Object currentValue = targetMap.valueArray[idx];
                    // The value is checked for null before the advance, so a null value throws
                    // without moving index.
                    Objects.requireNonNull(currentValue);
                    this.index++;
                    while (this.index < targetMap.indexCount) {
                        int i = this.index;
                        int[] keyIndices = targetMap.indexArray;
                        int tentativeIdx = keyIndices[i];
                        if (tentativeIdx >= 0 && targetMap.keyArray[tentativeIdx] != null) {
                            break;
                        }
                        i = this.index;
                        i++;
                        this.index = i;
                    }
                    return currentValue;
                } else {
                    ThrowHelpers.throwNoSuchElement();
                    return null;
                }
            }
        }
    }

    @Override
    public void remove() {
        String currentKey;
        switch (this.mode) {
            case 0: {
                currentKey = this.currentKey;
                // A remove() without a preceding next(), or a second remove() after a single
                // next(), reaches ErrorThrower.throwIllegalState, because currentKey is cleared
                // after each removal.
                if (currentKey != null) {
                    this.map.remove(currentKey);
                    this.currentKey = null;
                } else {
                    String msg = "next() must be called before remove()";
                    ErrorThrower.throwIllegalState(msg);
                }
                return;
            }
            case 1: {
                currentKey = this.currentKey;
                if (currentKey != null) {
                    this.map.remove(currentKey);
                    this.currentKey = null;
                } else {
                    String msg = "next() must be called before remove()";
                    ErrorThrower.throwIllegalState(msg);
                }
                return;
            }
            default: {
                currentKey = this.currentKey;
                if (currentKey != null) {
                    this.map.remove(currentKey);
                    this.currentKey = null;
                } else {
                    String msg = "next() must be called before remove()";
                    ErrorThrower.throwIllegalState(msg);
                }
                return;
            }
        }
    }
}
