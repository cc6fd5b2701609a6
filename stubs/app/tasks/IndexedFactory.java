// Compile stand-in for a shrunk library internal; no job runs it.
package app.tasks;

import java.util.function.Function;

public final class IndexedFactory implements Function<Object, Object> {
    public IndexedFactory(int kind) {
    }

    @Override
    public Object apply(Object key) {
        return null;
    }
}
