// Compile stand-in for a library internal; no job runs it.
package app.sources;

public interface DataSource {
}
