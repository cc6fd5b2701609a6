// Compile stand-in for a library internal; no job runs it.
package app.loader;

public interface AdapterFactory {
    ModelAdapter createAdapter(AdapterRegistry registry);
}
