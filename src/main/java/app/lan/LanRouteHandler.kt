/*
 * Serves LAN HTTP routes that manage screensaver albums, which are subdirectories of the
 * screensaver directory, and that apply screensaver configurations. Each instance is bound to one
 * route id, and invoke dispatches on it to a single handler. Each handler reads the JSON body with
 * the server's Gson and makes a filesystem or selection change. On success it refreshes the
 * screensaver or posts an EventBus event, then answers with a JSON ResponseDto. The directory
 * helpers return integer status codes where 0 means success, and every path built from a client
 * name passes isWithin before anything is created, renamed or deleted.
 */
package app.lan

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.bus.EventBus
import app.event.AlbumEvent
import app.event.RefreshEvent
import app.media.FileUtils
import app.media.MultiViewHost
import app.typeface.TypefaceCallback
import app.ui.callbacks.ViewActionRunnable
import app.util.AppExecutors
import app.util.AppUtils
import com.google.gson.Gson
import com.torvotra.www.transport.ResponseDto
import com.torvotra.www.transport.lan.LanServer
import com.torvotra.www.transport.lan.dto.DeleteAlbumImagesReq
import com.torvotra.www.transport.lan.dto.NameReq
import com.torvotra.www.transport.lan.dto.NewNameReq
import com.torvotra.www.transport.lan.dto.ScreensaverDto
import io.ktor.http.ContentType
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import java.io.File

/**
 * Implements the suspend function type so an instance can be handed directly to a Ktor route as
 * its body; routeId is fixed at construction and never changes.
 */
class LanRouteHandler(
    private val server: LanServer,
    private val routeId: Int
) : suspend (RoutingContext) -> Unit {
    // LanRoutes passes the continuation slot of the suspend lambda this class was made from.
    constructor(server: LanServer, completion: Any?, routeId: Int) : this(server, routeId)

    override suspend operator fun invoke(scope: RoutingContext) {
        // Ids 0 to 6 select the handlers below; any other id, negative ones included, falls
        // through to deleteAlbum.
        when (routeId) {
            0 -> deleteAlbumImages(scope)
            1 -> setWallpaperAlbum(scope)
            2 -> validateConfig(scope)
            3 -> applyConfig(scope)
            4 -> applyConfigWithStyle(scope)
            5 -> createAlbum(scope)
            6 -> renameAlbum(scope)
            else -> deleteAlbum(scope)
        }
    }

    // Reads the whole request body as text, decoded with the request's charset or the default one.
    private suspend fun readBody(call: ApplicationCall): String {
        return call.receiveText()
    }

    private suspend fun deleteAlbumImages(scope: RoutingContext) {
        val body = readBody(scope.call)
        // The request supplies the album name and the list of image names to remove from that
        // album.
        val req = server.gson.fromJson(body, DeleteAlbumImagesReq::class.java)
        val context = server.context
        val albumName = req.getName()
        val images = req.getImage_list()
        // Status 0 is success; 1 and 3 come from the helper's checks and are turned into a failure
        // response.
        val status = deleteImagesFromAlbum(albumName, images)
        val response = if (status == 0) {
            // The screensaver is refreshed only when this album is the selected one. The AlbumEvent
            // is posted either way.
            if (AppUtils.isSelectedAlbum(albumName)) ScreensaverControl.refreshScreensaver(context, false)
            EventBus.getDefault().post(AlbumEvent(albumName))
            ResponseDto.createOk(null)
        } else {
            TypefaceCallback.albumFailure(status)
        }
        // Every handler ends this way: the ResponseDto is serialized with the server's Gson and
        // sent as application/json.
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun setWallpaperAlbum(scope: RoutingContext) {
        val body = readBody(scope.call)
        val req = server.gson.fromJson(body, NameReq::class.java)
        val context = server.context
        // Status 0 refreshes the screensaver and posts a RefreshEvent, and status 10 refreshes
        // without posting. Both still answer OK, while any other code becomes a failure response.
        val status = AppUtils.selectAlbum(req.getName())
        val response = when (status) {
            0 -> {
                ScreensaverControl.refreshScreensaver(context, false)
                EventBus.getDefault().post(RefreshEvent())
                ResponseDto.createOk(null)
            }
            10 -> {
                ScreensaverControl.refreshScreensaver(context, false)
                ResponseDto.createOk(null)
            }
            else -> TypefaceCallback.albumFailure(status)
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun validateConfig(scope: RoutingContext) {
        val body = readBody(scope.call)
        val config = server.gson.fromJson(body, ScreensaverDto::class.java)
        // Nothing is changed here: an empty config yields code 1, and an exception thrown by the
        // emptiness check yields code 2.
        val response = try {
            if (ScreensaverControl.isConfigEmpty(config)) {
                ResponseDto.createFail(1, "Configuration information is empty!")
            } else {
                ResponseDto.createOk(null)
            }
        } catch (e: Exception) {
            ResponseDto.createFail(2, "Configuration synchronization exception!")
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun applyConfig(scope: RoutingContext) {
        val body = readBody(scope.call)
        val config = server.gson.fromJson(body, ScreensaverDto::class.java)
        val context = server.context
        val response = try {
            if (ScreensaverControl.isConfigEmpty(config)) {
                ResponseDto.createFail(1, "Configuration information is empty!")
            } else {
                // Differs from validateConfig only by calling refreshScreensaver with true once
                // the config passes the emptiness check.
                ScreensaverControl.refreshScreensaver(context, true)
                ResponseDto.createOk(null)
            }
        } catch (e: Exception) {
            ResponseDto.createFail(2, "Configuration synchronization exception!")
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun applyConfigWithStyle(scope: RoutingContext) {
        val body = readBody(scope.call)
        val config = server.gson.fromJson(body, ScreensaverDto::class.java)
        val context = server.context
        val response = try {
            // This handler tests only for a null config rather than calling isConfigEmpty, so a
            // non-null but empty config is still applied.
            if (config == null) {
                ResponseDto.createFail(1, "Configuration information is empty!")
            } else {
                // Positive style ids are shifted down by one before the config is applied.
                if (config.getTime_config() != null) {
                    val styleId = config.getTime_config().getStyle_id()
                    // For example, style 3 becomes 2 and 1 becomes 0, while 0 and -1 pass through
                    // unchanged; the time and weather sections are adjusted independently and only
                    // when present.
                    val newStyleId = if (styleId <= 0) styleId else styleId - 1
                    config.getTime_config().setStyle_id(newStyleId)
                }
                if (config.getWeather_config() != null) {
                    val styleId = config.getWeather_config().getStyle_id()
                    val newStyleId = if (styleId <= 0) styleId else styleId - 1
                    config.getWeather_config().setStyle_id(newStyleId)
                }
                // The adjusted config is serialized to a string with a fresh Gson and posted with
                // the value 19 to the main looper. The view work therefore runs later on the main
                // thread, and OK is returned without waiting for it.
                val gson = Gson()
                val configStr = gson.toJson(config)
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(ViewActionRunnable(context, 19, configStr))
                ResponseDto.createOk(null)
            }
        } catch (e: Exception) {
            ResponseDto.createFail(2, "Configuration synchronization exception!")
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun createAlbum(scope: RoutingContext) {
        val body = readBody(scope.call)
        val req = server.gson.fromJson(body, NameReq::class.java)
        val albumName = req.getName()
        val status = createAlbumDir(albumName)
        val response = if (status == 0) {
            EventBus.getDefault().post(AlbumEvent(albumName))
            ResponseDto.createOk(null)
        } else {
            TypefaceCallback.albumFailure(status)
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun renameAlbum(scope: RoutingContext) {
        val body = readBody(scope.call)
        val req = server.gson.fromJson(body, NewNameReq::class.java)
        val oldName = req.getName()
        val newName = req.getNewName()
        val status = renameAlbumDir(oldName, newName)
        val response = if (status == 0) {
            // When the old name is the selected album, the stored "wallpaper_album" and
            // AppUtils.selectedAlbum follow the rename.
            if (AppUtils.isSelectedAlbum(oldName)) {
                val album = AppUtils.getSelectedAlbum()
                // The update is skipped only when the selected album already equals the new name.
                if (TextUtils.isEmpty(album) || !album.equals(newName)) {
                    MultiViewHost.instance().saveString("wallpaper_album", newName)
                    AppUtils.selectedAlbum = newName
                }
            }
            // The event carries only the new name with delete set to false; the old name is not
            // set on it.
            val albumEvent = AlbumEvent().apply {
                this.newName = newName
                delete = false
            }
            EventBus.getDefault().post(albumEvent)
            ResponseDto.createOk(null)
        } else {
            TypefaceCallback.albumFailure(status)
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private suspend fun deleteAlbum(scope: RoutingContext) {
        val body = readBody(scope.call)
        val req = server.gson.fromJson(body, NameReq::class.java)
        val albumName = req.getName()
        var response: ResponseDto
        // This check runs before anything touches the disk, so the selected album is never
        // deleted. That case always returns code 10.
        if (AppUtils.isSelectedAlbum(albumName)) {
            response = ResponseDto.createFail(10, "Selected albums cannot be deleted.")
        } else {
            val status = deleteAlbumDir(albumName)
            response = if (status == 0) {
                EventBus.getDefault().post(AlbumEvent(albumName))
                ResponseDto.createOk(null)
            } else {
                TypefaceCallback.albumFailure(status)
            }
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    /**
     * Status 1 means the screensaver directory is missing, and 3 means the album is absent or
     * resolves outside it. This mapping must stay aligned with the other helpers because
     * TypefaceCallback.albumFailure turns each code into a response.
     */
    private fun deleteImagesFromAlbum(albumName: String?, imageNames: List<String>?): Int {
        // Starting at 1 means a missing screensaver directory falls straight through and returns
        // 1.
        var status = 1
        val localDir = AppExecutors.getScreenSaverDir()
        if (localDir.exists()) {
            val albumDir = File(localDir, albumName)
            if (!isWithin(localDir, albumDir) || !albumDir.exists()) {
                status = 3
            } else {
                // Names that resolve outside the album, or to the album itself such as "." or
                // "..", are skipped without error. The result of deleteRecursively is not checked,
                // so status is 0 even if a file could not be removed.
                for (imageName in imageNames!!) {
                    val imageFile = File(albumDir, imageName)
                    if (isWithin(albumDir, imageFile)) {
                        FileUtils.deleteRecursively(imageFile)
                    }
                }
                status = 0
            }
        }
        return status
    }

    private fun createAlbumDir(albumName: String?): Int {
        var status = 1
        val localFileDir = AppExecutors.getScreenSaverDir()
        if (localFileDir.exists()) {
            val localDir = File(localFileDir, albumName)
            // Codes: 1 when the root is missing, 9 when the name resolves outside the root or
            // mkdirs fails, 2 when the album already exists, and 0 when it was created. For
            // example, "../x" resolves above the root and gives 9.
            status = if (!isWithin(localFileDir, localDir)) {
                9
            } else if (localDir.exists()) {
                2
            } else if (localDir.mkdirs()) {
                0
            } else {
                9
            }
        }
        return status
    }

    private fun renameAlbumDir(oldAlbumName: String?, newName: String?): Int {
        var status = 1
        val localFileDir = AppExecutors.getScreenSaverDir()
        if (localFileDir.exists()) {
            // The new name is validated and checked for a collision before the old album is looked
            // at. A taken new name therefore returns 2 even when the old album does not exist.
            val localAlbumDir = File(localFileDir, newName)
            if (!isWithin(localFileDir, localAlbumDir)) {
                status = 9
            } else if (localAlbumDir.exists()) {
                status = 2
            } else {
                val oldAlbumDir = File(localFileDir, oldAlbumName)
                if (!isWithin(localFileDir, oldAlbumDir) || !oldAlbumDir.exists()) {
                    status = 3
                } else {
                    // Success depends solely on File.renameTo; a false return becomes 9.
                    status = if (oldAlbumDir.renameTo(localAlbumDir)) 0 else 9
                }
            }
        }
        return status
    }

    private fun deleteAlbumDir(albumName: String?): Int {
        var status = 1
        val localFileDir = AppExecutors.getScreenSaverDir()
        if (localFileDir.exists()) {
            val localAlbumDir = File(localFileDir, albumName)
            // The && short-circuits, so deleteRecursively never runs on a path outside the root.
            // Both an outside path and a failed deletion yield 9; for example, ".." resolves to
            // the root's parent and gives 9 without deleting anything.
            status = if (isWithin(localFileDir, localAlbumDir) && FileUtils.deleteRecursively(localAlbumDir)) 0 else 9
        }
        return status
    }

    // True when child resolves to an entry strictly below base.
    private fun isWithin(base: File, child: File): Boolean {
        // Canonical files resolve ".." segments and symlinks, so a name like "a/../../x" is
        // compared by where it really points.
        val basePath = base.canonicalFile.toPath()
        val childPath = child.canonicalFile.toPath()
        // Path.startsWith compares whole name elements, so "/s/albums2" is not within "/s/albums".
        // Equality is excluded so the base itself never counts as a child entry.
        return childPath != basePath && childPath.startsWith(basePath)
    }
}
