package app.lan

import app.config.GreetingsConfigStore
import app.config.TimeConfigStore
import app.config.WeatherConfigStore
import app.media.FileUtils
import app.typeface.TypefaceCallback
import app.util.AppExecutors
import app.util.AppUtils
import com.torvotra.www.entity.AlbumEntity
import com.torvotra.www.transport.ResponseDto
import com.torvotra.www.transport.lan.LanServer
import com.torvotra.www.transport.lan.dto.ScreensaverDto
import io.ktor.http.ContentType
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext
import java.io.File

/**
 * The LAN GET routes, chosen by kind: 1 the current TV config, 2 the album list, 0 the images of
 * the album named by the query parameter name.
 */
class LanGetHandler(private val server: LanServer, completion: Any?, private val kind: Int) : suspend (RoutingContext) -> Unit {
    override suspend fun invoke(scope: RoutingContext) {
        val response = when (kind) {
            1 -> ResponseDto.createOk(currentConfig())
            2 -> ResponseDto.createOk(albumList())
            else -> albumImages(scope.call.request.queryParameters["name"])
        }
        scope.call.respondText(server.gson.toJson(response), ContentType.Application.Json)
    }

    private fun currentConfig(): ScreensaverDto {
        val config = ScreensaverDto()
        config.time_config = TimeConfigStore.store.load()
        config.weather_config = WeatherConfigStore.store.load()
        config.greetings_config = GreetingsConfigStore.store.load()
        config.album_Info = AlbumEntity().apply {
            name = AppUtils.getSelectedAlbum()
            isChoose = true
        }
        return config
    }

    // Every album folder, the selected one marked, its images as paths under /image/.
    private fun albumList(): List<AlbumEntity> {
        val root = AppExecutors.getScreenSaverDir()
        return FileUtils.listSubdirectoryNames(root).map { folder ->
            val albumName = folder as String
            AlbumEntity().apply {
                name = albumName
                isChoose = AppUtils.isSelectedAlbum(albumName)
                imagePaths = FileUtils.listImageNames(File(root, albumName)).map { "$albumName/$it" }
            }
        }
    }

    // The image file names of one album folder; status 3 when there is no such album.
    private fun albumImages(albumName: String?): ResponseDto {
        val root = AppExecutors.getScreenSaverDir()
        val albumDir = File(root, albumName.orEmpty())
        return if (albumDir.isDirectory && albumDir.canonicalFile.parentFile == root.canonicalFile) {
            ResponseDto.createOk(FileUtils.listImageNames(albumDir))
        } else {
            TypefaceCallback.albumFailure(3)
        }
    }
}
