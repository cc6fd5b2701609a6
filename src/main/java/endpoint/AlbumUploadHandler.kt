package endpoint

import app.bus.EventBus
import app.event.AlbumEvent
import app.http.MediaTypes
import app.response.ApkVerifier
import app.server.CallScope
import app.typeface.TypefaceCallback
import c7.z_2
import com.torvotra.www.transport.ResponseDto
import com.torvotra.www.transport.lan.LanServer
import io.ktor.http.content.PartData
import io.ktor.http.content.forEachPart
import io.ktor.server.request.receiveMultipart
import java.io.File
import q5.AlbumUploadCoroutine
import z5.u_2

/**
 * POST /upload-album-images (multipart): the form field name picks an album folder under
 * imageDir, and each file part after it is stored there (AlbumUploadCoroutine mode 1). A part that
 * fails has already been answered and ends the upload with its exception.
 */
class AlbumUploadHandler(private val server: LanServer, store: Any?, private val imageDir: File, completion: Any?) :
    suspend (CallScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CallScope) {
        val call = scope.call
        val folderRef = z_2()
        val files = ArrayList<File>()
        val storePart = AlbumUploadCoroutine(imageDir, u_2(call), server, folderRef, files, null)
        call.receiveMultipart().forEachPart(storePart as suspend (PartData) -> Unit)
        val album = folderRef.h as File?
        val response = if (album == null) {
            TypefaceCallback.albumFailure(3)
        } else {
            EventBus.getDefault().post(AlbumEvent(album.name))
            ResponseDto.createOk(null)
        }
        ApkVerifier.respond(call, server.gson.toJson(response), MediaTypes.json)
    }
}
