// Compile stand-in for a library internal; no job runs it.
package app.render;

import app.common.ErrorHandler;
import app.core.ValueSupplier;
import app.pool.BoundedPool;

public final class EglState {
    public EglState(BoundedPool pool, ValueSupplier factory, ErrorHandler handler, int kind, boolean flag) {
    }
}
