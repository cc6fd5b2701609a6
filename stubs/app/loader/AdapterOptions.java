// Compile stand-in for a library internal; no job runs it.
package app.loader;

public final class AdapterOptions {
    public AdapterOptions(int kind) {
    }
}
