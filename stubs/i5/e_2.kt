// Compile stand-in for a shrunk library internal; no job runs it.
package i5

import io.ktor.http.ContentType

// Ktor's content types under their shrunk name: a is application/json.
object e_2 {
    @JvmField
    val a: ContentType = ContentType.Application.Json
}
