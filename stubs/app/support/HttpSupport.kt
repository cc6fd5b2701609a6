// Compile stand-ins for Ktor's ApplicationRequest.httpVersion (rawVerb) and
// ByteWriteChannel.writeStringUtf8 (writeText), on the stand-in request and channel types that the
// expect-continue handler uses; no job runs them.
package app.support

import app.http.server.HttpRequest
import io.ktor.utils.io.j_2

fun HttpRequest.rawVerb(): String = TODO()

fun j_2.writeText(text: String) {
}
