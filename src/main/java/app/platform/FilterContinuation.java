/*
 * Suspension state for FunctionInvoker.invokeWithParameters, which walks a function's parameters;
 * the iterator, collection, current and next parameter, counters and pending value keep that
 * walk's position across suspensions.
 */
package app.platform;

import app.coroutine.CoroutineImpl;

import kotlin.coroutines.Continuation;

import endpoint.RequestContext;
import endpoint.RequestSource;

import java.util.Collection;
import java.util.Iterator;

import reflection.ReflectedFunction;
import reflection.ReflectedParameter;

public final class FilterContinuation extends CoroutineImpl {
    public Object value;
    public int label;
    public Object result;
    public ReflectedParameter next;
    public ReflectedParameter current;
    public Iterator iterator;
    public Collection items;
    public int index;
    public int count;
    public int total;
    public RequestContext owner;
    public ReflectedFunction function;
    public RequestSource source;

    public FilterContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so the resumed invoker finds the value that ended the suspension.
        result = obj;
        // Flags the state machine as resumed
        label |= Integer.MIN_VALUE;
        // Only this continuation carries real data; the null arguments are restored from its
        // fields.
        return invocation.FunctionInvoker.invokeWithParameters(null, null, null, null, this);
    }
}
