// Ktor's channel helpers under their shrunk name, called with the caller's continuation (H1).
package io.ktor.utils.io

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object n0_2 {
    /** copyAndClose: copies source into destination, then closes destination (the upload's file parts). */
    @JvmStatic
    fun e(source: ByteReadChannel, destination: ByteWriteChannel, continuation: Continuation<Any?>): Any? =
        suspend { source.copyAndClose(destination) }.startCoroutineUninterceptedOrReturn(continuation)

    // d, f and A: compile stand-ins for the server pipeline's library internals; no job runs them.
    @JvmStatic
    fun d(channel: Any?, cause: Throwable?) {
    }

    @JvmStatic
    fun f(source: Any?, destination: Any?, continuation: Any?): Any? = TODO()

    @JvmStatic
    fun A(channel: Any?, packet: Any?, continuation: Any?): Any? = TODO()
}
