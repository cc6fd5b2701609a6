// Compile stand-in for a library internal; no job runs it.
package app.meta.index;

public interface PackageIndex {
    Object lookup(String packageName);
}
