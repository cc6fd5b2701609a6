// Compile stand-in for a library internal; no job runs it.
package app.support

import app.http.server.HttpRequest
import io.ktor.utils.io.j_2

fun HttpRequest.rawVerb(): String = TODO()

fun j_2.writeText(text: String) {
}
