// Compile stand-in for a library internal; no job runs it.
package app.meta.lookup;

public enum LookupSource {
    FROM_JAVA_LOADER
}
