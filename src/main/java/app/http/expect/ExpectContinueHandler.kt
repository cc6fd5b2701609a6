package app.http.expect

import app.http.protocol.RequestVerb
import app.http.protocol.ResponseStatus
import app.http.verbs.VerbParser
import app.support.rawVerb
import app.support.writeText
import app.util.keymap.ContentReader
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.k
import io.ktor.utils.io.k0_2
import kotlin.reflect.typeOf

/**
 * Handles the Expect header for HTTP requests that carry a body.
 *
 * If the client sends `Expect: 100-continue`, this writes the interim response
 * to the channel; any other Expect value is answered with a rejection status.
 */
suspend fun expectContinueHandler(call: HttpCall, cfg: ExpectHandler, input: k0_2) {
    val req = call.request
    // Lowercased so the match on "100-continue" ignores case.
    val expect = req.headers.get("Expect")?.lowercase()
    val contentLength = req.headers.get("Content-Length")?.toLongOrNull()
    // Any Transfer-Encoding counts as a body; Content-Length counts only when positive, so zero
    // means none.
    val hasBody = req.headers.get("Transfer-Encoding") != null || contentLength != null && contentLength > 0
    val method = VerbParser.parse(req.rawVerb())
    // Nothing is written unless Expect is present, the verb is not exempt, and a body is expected.
    if (expect != null && method != RequestVerb.exempt && hasBody) {
        if (expect == "100-continue") {
            input.c().writeText("HTTP/1.1 100 Continue\r\n\r\n")
            k(input)
            input.i()
        } else {
            val ex = ResponseStatus.expectationFailed
            val type = try {
                typeOf<ResponseStatus>()
            } catch (e: Throwable) {
                null
            }
            ContentReader.respond(call, ex, TypeInfo(ResponseStatus::class, type))
        }
    }
}
