/*
 * Runs as a two-argument suspend block in one of two modes fixed by the constructor used. Mode 0
 * wraps a connection's input, output, addresses and upgrade signal in a ServerRequestScope and
 * runs the request handler. It then closes the output and signals the upgrade with false, first
 * passing any failure to both. Mode 1 handles one part of a multipart album upload: a form field
 * named "name" picks a folder under the album root, and each file part is streamed into a new
 * timestamped file there and added to a list. The folder holder and list are the same objects in
 * every copy, so the name field must come before the file parts it applies to.
 */
package app.lan

import aa.e0_2
import aa.n_2
import aa.o_2
import app.coroutine.StateMachineLambda
import app.http.ServerRequestScope
import com.torvotra.www.transport.ResponseDto
import com.torvotra.www.transport.lan.LanServer
import io.ktor.http.ContentType
import io.ktor.http.content.PartData
import io.ktor.server.routing.RoutingContext
import io.ktor.utils.io.j_2
import io.ktor.utils.io.n0_2
import io.ktor.utils.io.s_2
import io.ktor.util.cio.writeChannel
import j5.h0_2
import java.io.File
import java.net.SocketAddress
import java.util.regex.Pattern
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import oa.k_2

/**
 * Suspend block with two variants chosen by [mode]: 0 runs the request handler of a server
 * connection, 1 stores one multipart part of an album upload.
 */
class AlbumUploadCoroutine : StateMachineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point: mode 0 uses 0 and 1 (after the handler), while mode 1 uses 1 and 2 (after a
     * failure response) and 3 (after copying a file).
     */
    @JvmField
    var label: Int = 0

    /**
     * Receiver passed to createCopy: the connection scope in mode 0, the multipart part in mode 1.
     */
    @JvmField
    var argument: Any? = null

    @JvmField
    val mode: Int

    /**
     * Mode 0 keeps the input channel here; mode 1 stores the file being written so that the label
     * 3 resumption can add it to the list.
     */
    @JvmField
    var resultFile: Any? = null

    /** Mode 0: the output channel; mode 1: the album root folder. */
    @JvmField
    val source: Any?

    /** Mode 0: the connection and its addresses; mode 1: the routing context of the upload call. */
    @JvmField
    val config: Any?

    /** Mode 0: the upgrade signal; mode 1: the LAN server. */
    @JvmField
    val server: Any?

    /** Mode 0: the request handler; mode 1: the holder of the album folder. */
    @JvmField
    val pipeline: Any?

    /** Mode 0: the request; mode 1: the list of stored files. */
    @JvmField
    val sink: Any?

    constructor(
        input: s_2,
        output: j_2,
        addresses: a0.g,
        upgraded: n_2?,
        handler: Function3<Any?, Any?, Any?, Any?>,
        request: h0_2,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        mode = 0
        resultFile = input
        source = output
        config = addresses
        server = upgraded
        pipeline = handler
        sink = request
    }

    constructor(
        file: File,
        routingContext: RoutingContext,
        lanServer: LanServer,
        folderRef: Ref.ObjectRef<File?>,
        list: MutableList<File>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        // resultFile stays null until a file part is stored; folderRef and list are passed as
        // references, so every copy made for a later part sees the folder chosen earlier and adds
        // to the same list.
        mode = 1
        source = file
        config = routingContext
        server = lanServer
        pipeline = folderRef
        sink = list
    }

    /**
     * Each invocation runs on a fresh copy made by createCopy, so label and argument are never
     * shared between calls.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        // The value is cast to e0_2 or PartData according to mode, so a value of another type
        // fails with a ClassCastException before any work; the copy starts with Unit as its
        // result.
        when (mode) {
            0 -> return (createCopy(value as e0_2, completion as Continuation<Any?>) as AlbumUploadCoroutine).resumeStateMachine(Unit)
            else -> return (createCopy(value as PartData, completion as Continuation<Any?>) as AlbumUploadCoroutine).resumeStateMachine(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun createCopy(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        when (mode) {
            0 -> {
                val copy = AlbumUploadCoroutine(
                    resultFile as s_2,
                    source as j_2,
                    config as a0.g,
                    server as n_2?,
                    pipeline as Function3<Any?, Any?, Any?, Any?>,
                    sink as h0_2,
                    completion
                )
                // The argument is the only per-call state; every constructor value is handed to
                // the copy unchanged.
                copy.argument = value
                return copy
            }
            else -> {
                val copy = AlbumUploadCoroutine(
                    source as File,
                    config as RoutingContext,
                    server as LanServer,
                    pipeline as Ref.ObjectRef<File?>,
                    sink as MutableList<File>,
                    completion
                )
                copy.argument = value
                return copy
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun resumeStateMachine(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val upgraded = server as n_2?
                val output = source as j_2
                var failure: Throwable? = null
                // Label 1 is a resumption after the handler suspended; a throwable from k_2.E is
                // kept as failure rather than thrown, so the cleanup below still runs.
                if (label != 0) {
                    if (label != 1) {
                        g5.b_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        k_2.E(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    k_2.E(result)
                    val scope = argument as e0_2
                    val addresses = config as a0.g
                    val requestScope = ServerRequestScope(
                        scope.i(),
                        resultFile as s_2,
                        output,
                        addresses.g as SocketAddress?,
                        addresses.j as SocketAddress?,
                        upgraded
                    )
                    try {
                        val handler = pipeline as Function3<Any?, Any?, Any?, Any?>
                        val request = sink as h0_2
                        // The label is set before the call so that a handler that suspends resumes
                        // into the label 1 branch.
                        label = 1
                        if (handler.invoke(requestScope, request, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // Failures are not rethrown: the failure goes to n0_2.d and to the upgrade
                // signal's l0, and the finally block makes sure output.k() and X(false) run even
                // if those calls throw, as the normal path below does.
                if (failure != null) {
                    try {
                        n0_2.d(output, failure)
                        if (upgraded != null) {
                            (upgraded as o_2).l0(failure)
                        }
                    } finally {
                        output.k()
                        if (upgraded != null) {
                            (upgraded as o_2).X(false)
                        }
                    }
                    return Unit
                }
                output.k()
                if (upgraded != null) {
                    (upgraded as o_2).X(false)
                }
                return Unit
            }
            else -> {
                val lanServer = server as LanServer
                val routingContext = config as RoutingContext
                val folderRef = pipeline as Ref.ObjectRef<File?>
                val part = argument as PartData?
                if (label == 0) {
                    k_2.E(result)
                    if (part is PartData.FormItem) {
                        val disposition = part.contentDisposition
                        if (disposition?.parameter("name") == "name") {
                            val albumName = part.value
                            val albumRoot = source as File
                            val albumFolder = File(albumRoot, albumName)
                            // Album names must not lead outside the album root.
                            val rootPath = albumRoot.canonicalPath
                            val albumPath = albumFolder.canonicalPath
                            // Appending the separator stops a sibling such as /data/albumsX from
                            // passing as inside /data/albums. With that root, the name trip
                            // resolves to /data/albums/trip and is kept, while ../x resolves to
                            // /data/x and gets the fail response.
                            val insideRoot = albumPath == rootPath || albumPath.startsWith(rootPath + File.separator)
                            if (!albumFolder.exists() || !insideRoot) {
                                val json = lanServer.gson.toJson(ResponseDto.createFail(1, "album no exist"))
                                argument = null
                                // The label 1 and label 2 resumptions only log and return null, so
                                // neither failure response reaches the dispose call at the end.
                                label = 1
                                if (KtorCalls.respondText(routingContext.call, json, ContentType.Application.Json, this) === suspended) {
                                    return suspended
                                }
                                g5.b_2.i("album not exist")
                                return null
                            }
                            // Set only for an existing folder inside the root; a later name field
                            // in the same upload can replace it.
                            folderRef.element = albumFolder
                        }
                    }
                    if (part is PartData.FileItem) {
                        // A file part that arrives before any valid name field has set a folder
                        // gets a fail response with code 3.
                        if (folderRef.element == null) {
                            val json = lanServer.gson.toJson(ResponseDto.createFail(3, "missing album name"))
                            argument = null
                            label = 2
                            if (KtorCalls.respondText(routingContext.call, json, ContentType.Application.Json, this) === suspended) {
                                return suspended
                            }
                            g5.b_2.i("folder is null")
                            return null
                        }
                        val originalName = part.originalFileName
                        var extension: String?
                        if (originalName != null) {
                            // The extension is what follows the last dot after the last slash or
                            // backslash. For C:\pics\cat.PNG the steps give cat.PNG and then PNG,
                            // which is kept. A name without a dot gives an empty string, which
                            // fails the 1 to 10 letters or digits pattern and falls back to jpg,
                            // as does a missing name.
                            val afterSlash = originalName.substringAfterLast('/', originalName)
                            val stripped = afterSlash.substringAfterLast('\\', afterSlash).substringAfterLast('.', "")
                            extension = stripped
                            val pattern = Pattern.compile("[a-zA-Z0-9]{1,10}")
                            if (!pattern.matcher(stripped).matches()) {
                                extension = null
                            }
                            if (extension == null) {
                                extension = "jpg"
                            }
                        } else {
                            extension = "jpg"
                        }
                        // The stored name is the current time in milliseconds plus the extension,
                        // for example 123456.png; a name already taken, such as by a part stored in
                        // the same millisecond, moves on to the next millisecond.
                        var stamp = System.currentTimeMillis()
                        while (!File(folderRef.element, "$stamp.$extension").createNewFile()) stamp++
                        val fileName = "$stamp.$extension"
                        // createNewFile has already created the empty file under this name, so the
                        // write channel fills that reserved file.
                        val file = File(folderRef.element, fileName)
                        val content = part.provider()
                        val writeChannel = file.writeChannel()
                        // Part, file and label are stored before the copy can suspend, since the
                        // label 3 resumption reads them back from these fields.
                        argument = part
                        resultFile = file
                        label = 3
                        if (KtorCalls.copyAndClose(content, writeChannel, this) === suspended) {
                            return suspended
                        }
                        (sink as MutableList<File>).add(file)
                    }
                } else {
                    if (label == 1) {
                        k_2.E(result)
                        g5.b_2.i("album not exist")
                        return null
                    }
                    if (label == 2) {
                        k_2.E(result)
                        g5.b_2.i("folder is null")
                        return null
                    }
                    if (label != 3) {
                        g5.b_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The file joins the list only after its copy has finished, whether or not the
                    // copy suspended.
                    val file = resultFile as File
                    k_2.E(result)
                    (sink as MutableList<File>).add(file)
                }
                // Every path that reaches here disposes the part, including name fields and parts
                // that are neither form nor file items.
                part!!.dispose()
                return Unit
            }
        }
    }
}
