// Compile stand-in for a library internal; no job runs it.
package app.util.keymap;

public abstract class IgnoreCaseMap {
    public int count;
    public int indexCount;
    public int[] indexArray;
    public String[] keyArray;
    public Object[] valueArray;

    public abstract boolean containsKey(String key);

    public abstract Object remove(String key);

    public abstract int indexOf(String key);
}
