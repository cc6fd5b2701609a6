// Compile stand-in for a library internal; no job runs it.
package app.meta.naming;

public final class ClassRef {
    public Object owner;
}
