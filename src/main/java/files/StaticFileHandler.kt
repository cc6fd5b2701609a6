package files

import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respond
import io.ktor.server.response.respondFile
import io.ktor.server.routing.RoutingContext
import io.ktor.util.combineSafe
import java.io.File

/**
 * GET /image/{path...}: the file at path inside imageDir. A path with a ".." segment, or one that
 * names no file, is answered 404; Ktor's combineSafe keeps any other path inside imageDir.
 */
class StaticFileHandler(private val imageDir: File, completion: Any?, kind: Int) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(scope: RoutingContext) {
        val path = scope.call.parameters.getAll("path").orEmpty().joinToString("/")
        val file = imageDir.combineSafe(path)
        if (path.split('/').contains("..") || !file.isFile) {
            scope.call.respond(HttpStatusCode.NotFound)
        } else {
            scope.call.respondFile(file)
        }
    }
}
