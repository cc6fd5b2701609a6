// Compile stand-in for a library internal; no job runs it.
package app.meta.model;

public abstract class PackageParts {
    public static Object collect(PackagePartProvider provider, Object owner) {
        return null;
    }
}
