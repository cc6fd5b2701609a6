// Ktor's respondText under its shrunk name, called with the caller's continuation.
package s5

import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondText
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object b_2 {
    @JvmStatic
    fun V(call: ApplicationCall, text: String, contentType: ContentType, continuation: Continuation<Any?>): Any? =
        suspend { call.respondText(text, contentType) }.startCoroutineUninterceptedOrReturn(continuation)
}
