// Compile stand-in for a library internal; no job runs it.
package app.meta.model;

public interface PackagePart {
}
