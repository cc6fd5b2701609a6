/*
 * Suspension state for FunctionInvoker.invokeDirect: the fields hold the state label, the resume
 * result and the locals that must survive a suspension.
 */
package app.platform;

import app.coroutine.CoroutineImpl;

import kotlin.coroutines.Continuation;

import endpoint.RequestContext;
import endpoint.RequestSource;

import reflection.ReflectedFunction;

public final class ApplyContinuation extends CoroutineImpl {
    public int label;
    public Object result;
    public RequestContext owner;
    public RequestSource source;
    public ReflectedFunction function;
    public int index;
    public int count;

    public ApplyContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored before re-entering so the invoker can read it.
        result = obj;
        // Flags the state machine as resumed
        label |= Integer.MIN_VALUE;
        // All other arguments are null; the call continues from the state saved in this
        // continuation.
        return invocation.FunctionInvoker.invokeDirect(null, null, null, null, this);
    }
}
