/*
 * Base for continuations that carry a coroutine context, given directly or taken from the
 * completion continuation. It remembers the intercepted continuation so releaseIntercepted can
 * hand it back to the context's ContinuationInterceptor, then replaces it with
 * CompletedContinuation.INSTANCE.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineImpl extends BaseCoroutineImpl {
    public final CoroutineContext _context;
    public transient Continuation intercepted;

    public CoroutineImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // getClass acts as a null check, so a missing context fails here rather than later.
        context.getClass();
        return context;
    }

    // Hands the intercepted continuation back to its interceptor and marks this one completed
    @Override
    public void releaseIntercepted() {
        Continuation interceptedContinuation = this.intercepted;
        // Nothing is released when no interception happened or the interceptor returned this
        // continuation itself.
        if (!(interceptedContinuation == null || interceptedContinuation == this)) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            // Throws if the context has no interceptor element.
            element.getClass();
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(interceptedContinuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public CoroutineImpl(Continuation completion) {
        // A null completion yields a null context, which getContext then rejects.
        this(completion, completion != null ? completion.getContext() : null);
    }
}
