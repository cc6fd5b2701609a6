// Ktor's respondText and copyAndClose for the upload's state machine, which passes its own
// continuation: each returns the call's result, or COROUTINE_SUSPENDED and later resumes that
// continuation.
package app.lan

import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondText
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyAndClose
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object KtorCalls {
    @JvmStatic
    fun respondText(call: ApplicationCall, text: String, contentType: ContentType, continuation: Continuation<Any?>): Any? =
        suspend { call.respondText(text, contentType) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun copyAndClose(source: ByteReadChannel, destination: ByteWriteChannel, continuation: Continuation<Any?>): Any? =
        suspend { source.copyAndClose(destination) }.startCoroutineUninterceptedOrReturn(continuation)
}
