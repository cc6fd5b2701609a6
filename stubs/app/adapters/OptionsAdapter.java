// Compile stand-in for a library internal; no job runs it.
package app.adapters;

import app.loader.AdapterOptions;
import app.loader.ModelAdapter;

public final class OptionsAdapter implements ModelAdapter {
    public OptionsAdapter(AdapterOptions options) {
    }
}
