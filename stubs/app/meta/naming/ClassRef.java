// Compile stand-in for a shrunk library internal; no job runs it.
package app.meta.naming;

public final class ClassRef {
    public Object owner;
}
