/*
 * Base continuation for restricted suspension: its context is always EmptyCoroutineContext, and
 * construction rejects a completion that runs in any other context.
 */
package app.coroutine;

import blur.ErrorThrower;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends BaseCoroutineImpl {
    public RestrictedCoroutine(Continuation completion) {
        super(completion);
        // A null completion is accepted; only a real completion with a non-empty context is
        // refused.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            ErrorThrower.throwIllegalArgumentMessage("Coroutines with restricted suspension must have EmptyCoroutineContext");
            throw null;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
