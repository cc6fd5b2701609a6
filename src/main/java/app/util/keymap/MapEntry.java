/*
 * Holds one key/value pair of an IgnoreCaseMap as yielded by MapIterator. setValue updates both
 * this entry and the map's value slot for the same key. Equality and hashing follow the Map.Entry
 * rules on key and value.
 */
package app.util.keymap;

import java.util.Map;

import kotlin.jvm.internal.markers.KMutableMap;

public final class MapEntry implements Map.Entry, KMutableMap.Entry {
    public final String key;
    public Object value;
    public final IgnoreCaseMap map;

    public MapEntry(IgnoreCaseMap map, String key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry otherEntry = (Map.Entry) other;
        if (!(this.key.equals(otherEntry.getKey())) || !this.value.equals(otherEntry.getValue())) {
            return false;
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object newValue) {
        // A null value is refused with NullPointerException. When indexOf returns a negative
        // index, the map write is skipped and only this entry changes.
        if (newValue == null) throw null;
        Object oldVal = this.value;
        this.value = newValue;
        IgnoreCaseMap map = this.map;
        int index = map.indexOf(this.key);
        if (index >= 0) {
            map.valueArray[index] = newValue;
        }
        return oldVal;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
