package q5

import aa.e0_2
import aa.n_2
import aa.o_2
import b7.p_2
import b7.q_2
import c7.z_2
import com.torvotra.www.transport.ResponseDto
import com.torvotra.www.transport.lan.LanServer
import io.ktor.utils.io.j_2
import io.ktor.utils.io.n0_2
import io.ktor.utils.io.s_2
import io.ktor.util.cio.writeChannel
import j5.h0_2
import java.io.File
import java.net.SocketAddress
import java.util.regex.Pattern
import l5.l_2
import l5.m_2
import oa.k_2
import z5.t_2
import z5.u_2

/**
 * Suspend block with two variants chosen by [mode]: 0 runs the request handler of a server
 * connection, 1 stores one multipart part of an album upload.
 */
class AlbumUploadCoroutine : t6.i_2, p_2 {
    /**
     * Resume point: 0 before the first step; mode 0 uses 1 while the handler runs; mode 1 uses 1
     * and 2 for the two fail responses and 3 while a file part is copied.
     */
    @JvmField
    var label: Int = 0

    /**
     * Receiver passed to e: the connection scope in mode 0, the multipart part in mode 1.
     */
    @JvmField
    var argument: Any? = null

    @JvmField
    val mode: Int

    /**
     * Mode 0 keeps the input channel here; mode 1 keeps the file being written so it can be added
     * to sink after resuming.
     */
    @JvmField
    var resultFile: Any? = null

    @JvmField
    val source: Any?

    @JvmField
    val config: Any?

    @JvmField
    val server: Any?

    @JvmField
    val pipeline: Any?

    @JvmField
    val sink: Any?

    constructor(
        input: s_2,
        output: j_2,
        addresses: a0.g,
        upgraded: n_2?,
        handler: q_2,
        request: h0_2,
        completion: r6.f_2?
    ) : super(2, completion) {
        mode = 0
        resultFile = input
        source = output
        config = addresses
        server = upgraded
        pipeline = handler
        sink = request
    }

    /**
     * In mode 1, sink collects each stored file, and folderRef carries the album folder from the
     * name part to later file parts.
     */
    constructor(
        file: File,
        call: u_2,
        lanServer: LanServer,
        folderRef: z_2,
        list: MutableList<File>,
        completion: r6.f_2?
    ) : super(2, completion) {
        mode = 1
        source = file
        config = call
        server = lanServer
        pipeline = folderRef
        sink = list
    }

    /**
     * Each invocation runs on a fresh copy made by e, so label and argument are never shared
     * between calls.
     */
    override fun F(value: Any?, completion: Any?): Any? {
        when (mode) {
            0 -> return (e(value as e0_2, completion as r6.f_2) as AlbumUploadCoroutine).p(n6.q_2.a)
            else -> return (e(value as m_2, completion as r6.f_2) as AlbumUploadCoroutine).p(n6.q_2.a)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun e(value: Any?, completion: r6.f_2): r6.f_2 {
        when (mode) {
            0 -> {
                val copy = AlbumUploadCoroutine(
                    resultFile as s_2,
                    source as j_2,
                    config as a0.g,
                    server as n_2?,
                    pipeline as q_2,
                    sink as h0_2,
                    completion
                )
                copy.argument = value
                return copy
            }
            else -> {
                val copy = AlbumUploadCoroutine(
                    source as File,
                    config as u_2,
                    server as LanServer,
                    pipeline as z_2,
                    sink as MutableList<File>,
                    completion
                )
                copy.argument = value
                return copy
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun p(result: Any?): Any? {
        val unit = n6.q_2.a
        val suspended = s6.a_2.COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                val upgraded = server as n_2?
                val output = source as j_2
                var failure: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        g5.b_2.r("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resume is kept in failure and handled exactly like
                    // one thrown by the handler.
                    try {
                        k_2.E(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    k_2.E(result)
                    val scope = argument as e0_2
                    val addresses = config as a0.g
                    val requestScope = i_2(
                        scope.i(),
                        resultFile as s_2,
                        output,
                        addresses.g as SocketAddress?,
                        addresses.j as SocketAddress?,
                        upgraded
                    )
                    try {
                        val handler = pipeline as q_2
                        val request = sink as h0_2
                        // Set before the call so a suspended handler resumes into the label 1
                        // branch.
                        label = 1
                        if (handler.E(requestScope, request, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // The finally steps run even if passing the failure on throws, so output and
                    // upgraded get the same closing steps as on success.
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
                    return unit
                }
                output.k()
                if (upgraded != null) {
                    (upgraded as o_2).X(false)
                }
                return unit
            }
            else -> {
                val lanServer = server as LanServer
                val call = config as u_2
                val folderRef = pipeline as z_2
                val part = argument as m_2?
                if (label == 0) {
                    k_2.E(result)
                    if (part is l_2) {
                        val disposition = part.contentDisposition
                        if (disposition?.parameter("name") == "name") {
                            val albumName = part.value
                            val albumRoot = source as File
                            val albumFolder = File(albumRoot, albumName)
                            // Album names must not lead outside the album root.
                            val rootPath = albumRoot.canonicalPath
                            val albumPath = albumFolder.canonicalPath
                            // Appending the separator keeps a sibling such as /data/albums2 from
                            // passing for root /data/albums; a name like ../x resolves outside the
                            // root and gets the same fail response as a missing folder.
                            val insideRoot = albumPath == rootPath || albumPath.startsWith(rootPath + File.separator)
                            if (!albumFolder.exists() || !insideRoot) {
                                val response: t_2 = call.a
                                val json = lanServer.gson.toJson(ResponseDto.createFail(1, "album no exist"))
                                val contentType = i5.e_2.a
                                // argument is cleared before suspending because the label 1 resume
                                // path does not read the part.
                                argument = null
                                label = 1
                                if (s5.b_2.V(response, json, contentType, this) === suspended) {
                                    return suspended
                                }
                                g5.b_2.i("album not exist")
                                return null
                            }
                            // Later file parts of the same upload are stored in this folder.
                            folderRef.h = albumFolder
                        }
                    }
                    if (part is l5.k_2) {
                        // A file part is accepted only after a valid name part in the same upload;
                        // otherwise fail code 3 is sent and nothing is written.
                        if (folderRef.h == null) {
                            val response: t_2 = call.a
                            val json = lanServer.gson.toJson(ResponseDto.createFail(3, "missing album name"))
                            val contentType = i5.e_2.a
                            argument = null
                            label = 2
                            if (s5.b_2.V(response, json, contentType, this) === suspended) {
                                return suspended
                            }
                            g5.b_2.i("folder is null")
                            return null
                        }
                        val originalName = part.originalFileName
                        var extension: String?
                        if (originalName != null) {
                            val afterSlash = y9.n_2.r0(originalName, '/', originalName)
                            val stripped = y9.n_2.r0(y9.n_2.r0(afterSlash, '\\', afterSlash), '.', "")
                            extension = stripped
                            // The extension must be 1 to 10 ASCII letters or digits, so separators
                            // and dots from the sent name never reach the stored file name;
                            // anything else, including no extension, falls back to jpg.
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
                        while (!File(folderRef.h as File, "$stamp.$extension").createNewFile()) stamp++
                        val fileName = "$stamp.$extension"
                        val file = File(folderRef.h as File, fileName)
                        val content = part.provider()
                        // Writing runs in a separate context named file-writer, and the part
                        // content is copied into writeChannel.
                        val writeChannel = file.writeChannel()
                        // part and file are saved before suspending because the label 3 resume
                        // path reads both.
                        argument = part
                        resultFile = file
                        label = 3
                        if (n0_2.e(content, writeChannel, this) === suspended) {
                            return suspended
                        }
                        (sink as MutableList<File>).add(file)
                    }
                } else {
                    // Labels 1 and 2 resume after a fail response has been sent and end without
                    // handling the part further.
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
                    // The file is added to sink only after the copy has resumed.
                    val file = resultFile as File
                    k_2.E(result)
                    (sink as MutableList<File>).add(file)
                }
                part!!.dispose()
                return unit
            }
        }
    }
}
