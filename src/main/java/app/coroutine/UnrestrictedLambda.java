/*
 * Suspend lambda of any arity with a full coroutine context, reporting arity through FunctionBase
 * and rendering its signature from toString while unbound.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class UnrestrictedLambda extends CoroutineImpl implements FunctionBase {
    public final int arity;

    public UnrestrictedLambda(int arity, Continuation completion) {
        super(completion);
        // Arity comes from the caller, unlike the fixed two of RestrictedBinaryLambda.
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    // Unbound lambdas render their signature instead of the default description
    @Override
    public final String toString() {
        if (completion != null) {
            return super.toString();
        }
        return Reflection.renderLambdaToString(this);
    }
}
