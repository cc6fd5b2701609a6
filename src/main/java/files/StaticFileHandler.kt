package files

import app.server.CallScope
import io.ktor.server.response.respondFile
import java.io.File

/**
 * GET /image/{path...}: the file at path inside imageDir. Ktor joins the path inside imageDir, so
 * leading ".." segments are dropped and nothing outside the folder is reached.
 */
class StaticFileHandler(private val imageDir: File, completion: Any?, kind: Int) : suspend (CallScope) -> Unit {
    override suspend fun invoke(scope: CallScope) {
        val path = scope.call.parameters.getAll("path").orEmpty().joinToString(File.separator)
        scope.call.respondFile(imageDir, path)
    }
}
