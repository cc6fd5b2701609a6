// Compile stand-in for a library internal; no job runs it.
package app.tasks;

import kotlin.jvm.functions.Function0;

public final class IndexedFactory implements Function0<Object> {
    public IndexedFactory(int kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
