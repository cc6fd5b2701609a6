// Compile stand-in for a library internal; no job runs it.
package base;

public final class LazyValue {
    public LazyValue(Object initializer) {
    }
}
