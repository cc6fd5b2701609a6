// Compile stand-in for a shrunk library internal; no job runs it.
package suppliers;

import androidx.activity.o_2;

public final class RequestBuilderFactory {
    public RequestBuilderFactory(o_2 factory) {
    }

    public Object get() {
        throw new UnsupportedOperationException();
    }
}
