// Stands in for Ktor's ContentType constants under the name the LAN routes read.
package app.http

import io.ktor.http.ContentType

object MediaTypes {
    val json: ContentType = ContentType.Application.Json
}
