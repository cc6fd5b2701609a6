// Kotlin's BaseContinuationImpl, which is internal to the standard library: the base of the
// coroutine classes in app.coroutine; no job runs it.
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class BaseCoroutineImpl implements Continuation {
    public final Continuation completion;

    public BaseCoroutineImpl(Continuation completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    public void releaseIntercepted() {
    }

    @Override
    public abstract CoroutineContext getContext();

    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
