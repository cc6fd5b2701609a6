// Compile stand-in for a library internal; no job runs it.
package lambdas;

import kotlin.jvm.functions.Function1;

public final class IndexedLambda implements Function1 {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException();
    }
}
