// Ktor's content types under their shrunk name: a is application/json.
package i5

import io.ktor.http.ContentType

object e_2 {
    @JvmField
    val a: ContentType = ContentType.Application.Json
}
