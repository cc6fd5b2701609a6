/*
 * Two-argument suspend lambda restricted to the empty coroutine context, reporting its arity
 * through FunctionBase; toString shows the rendered lambda signature while no completion is
 * attached.
 */
package app.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedBinaryLambda extends RestrictedCoroutine implements FunctionBase {
    public final int arity;

    public RestrictedBinaryLambda(Continuation completion) {
        super(completion);
        // Fixed at two, unlike UnrestrictedLambda, which takes its arity from the caller.
        this.arity = 2;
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
