// Stands in for Ktor's ApplicationCall.respondText under the name the LAN routes call.
package app.response

import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.response.respondText

object ApkVerifier {
    suspend fun respond(call: ApplicationCall, text: String, contentType: ContentType) {
        call.respondText(text, contentType)
    }
}
