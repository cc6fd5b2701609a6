// Kotlin's ContinuationImpl and SuspendLambda, which Kotlin code cannot extend by name, for the
// hand-written coroutine state machines: resumeStateMachine gets what invokeSuspend gets, with a
// failure already thrown, and createCopy is create.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class StateMachineContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    abstract fun resumeStateMachine(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = resumeStateMachine(result.getOrThrow())
}

abstract class StateMachineLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun resumeStateMachine(result: Any?): Any?

    abstract fun createCopy(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    override fun invokeSuspend(result: Result<Any?>): Any? = resumeStateMachine(result.getOrThrow())

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        createCopy(value, completion as Continuation<Any?>) as Continuation<Unit>
}
