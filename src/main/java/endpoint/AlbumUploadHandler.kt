package endpoint

import app.bus.EventBus
import app.event.AlbumEvent
import app.lan.AlbumUploadCoroutine
import app.typeface.TypefaceCallback
import com.torvotra.www.transport.ResponseDto
import com.torvotra.www.transport.lan.LanServer
import io.ktor.http.ContentType
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * POST /upload-album-images (multipart): the form field name picks an album folder under
 * imageDir, and each file part after it is stored there (AlbumUploadCoroutine mode 1). A part that
 * fails has already been answered and ends the upload with its exception.
 */
class AlbumUploadHandler(private val server: LanServer, store: Any?, private val imageDir: File, completion: Any?) :
    suspend (RoutingContext) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: RoutingContext) {
        val call = scope.call
        val folderRef = Ref.ObjectRef<File?>()
        val files = ArrayList<File>()
        val storePart = AlbumUploadCoroutine(imageDir, scope, server, folderRef, files, null)
        call.receiveMultipart().forEachPart(storePart as suspend (PartData) -> Unit)
        val album = folderRef.element
        val response = if (album == null) {
            TypefaceCallback.albumFailure(3)
        } else {
            EventBus.getDefault().post(AlbumEvent(album.name))
            ResponseDto.createOk(null)
        }
        call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }
}
