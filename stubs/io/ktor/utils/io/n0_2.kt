// Compile stand-in for a shrunk library internal; no job runs it.
package io.ktor.utils.io

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Ktor's channel helpers under their shrunk name, called as compiled code calls them: with the
// caller's continuation, returning COROUTINE_SUSPENDED while suspended.
object n0_2 {
    /** copyAndClose: copies source into destination, then closes destination (the upload's file parts). */
    @JvmStatic
    fun e(source: ByteReadChannel, destination: ByteWriteChannel, continuation: Continuation<Any?>): Any? =
        suspend { source.copyAndClose(destination) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun d(channel: Any?, cause: Throwable?) {
    }

    @JvmStatic
    fun f(source: Any?, destination: Any?, continuation: Any?): Any? = TODO()

    @JvmStatic
    fun A(channel: Any?, packet: Any?, continuation: Any?): Any? = TODO()
}
