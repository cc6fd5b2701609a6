// Kotlin's coroutine frames under their shrunk names: p is invokeSuspend, e is create.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package t6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class c(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    abstract fun p(result: Any?): Any?

    override fun invokeSuspend(result: Result<Any?>): Any? = p(result.getOrThrow())
}

abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun p(result: Any?): Any?

    abstract fun e(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    override fun invokeSuspend(result: Result<Any?>): Any? = p(result.getOrThrow())

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        e(value, completion as Continuation<Any?>) as Continuation<Unit>
}
