// Compile stand-in for a library internal; no job runs it.
package base;

public final class Entry {
    public Object value;
}
