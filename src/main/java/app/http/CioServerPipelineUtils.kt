/*
 * Serves the write side of a server connection and answers bad requests. serveConnection loops: it
 * waits, bounded by a timeout, for the next response channel from cfg, copies it into the
 * connection's output and flushes. It goes back to waiting after each flush and after a copy or
 * flush failure, and returns once the wait yields null. rejectWithBadRequest offers a fresh
 * channel to a request, fills it from the shared badRequestBytes and closes both. Both suspend
 * functions save their locals in a frame object before each suspension and restore them by label
 * on resume.
 */
@file:JvmName("CioServerPipelineUtils")

package app.http

import aa.h0_2
import aa.l0_2
import app.bridge.s_2
import app.coroutine.StateMachineContinuation
import i5.w_2
import io.ktor.http.HttpStatusCode
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.util.logging.Logger
import io.ktor.utils.io.j_2
import io.ktor.utils.io.k0_2
import io.ktor.utils.io.n0_2
import j5.o_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import oa.k_2

@JvmField
val logger: Logger = KtorSimpleLogger("io.ktor.server.cio.backend.ServerPipeline")

/** Pre-encoded bad-request status line followed by a `Connection: close` header. */
@JvmField
val badRequestBytes: ia.a_2 = run {
    // Built once when the file class initializes; each rejection takes its packet from this shared
    // buffer through b() instead of encoding the response again.
    val buffer = ia.a_2()
    val statusCode = HttpStatusCode.BadRequest.value
    i7.e_2.K(buffer, "HTTP/1.0", 0, 14)
    buffer.r(32.toByte())
    i7.e_2.K(buffer, statusCode.toString(), 0, 14)
    buffer.r(32.toByte())
    i7.e_2.K(buffer, "Bad Request", 0, 14)
    buffer.r(13.toByte())
    buffer.r(10.toByte())
    app.util.AppUtils.b(buffer, "Connection")
    app.util.AppUtils.b(buffer, ": ")
    app.util.AppUtils.b(buffer, "close")
    buffer.r(13.toByte())
    buffer.r(10.toByte())
    buffer.r(13.toByte())
    buffer.r(10.toByte())
    buffer
}

/**
 * Copies each response channel received from [cfg] to the connection output and flushes it,
 * until no response arrives within [timeout].
 */
fun serveConnection(cfg: ca.d_2, timeout: Long, connection: a0.g, continuation: StateMachineContinuation): Any? {
    // A frame arriving with its high bit set is a resumption of this call, so the bit is cleared
    // and the saved label and locals are reused; anything else is a new call wrapped in a new
    // frame.
    val frame: ServeConnectionFrame = if (continuation is ServeConnectionFrame && (continuation.o and Int.MIN_VALUE) != 0) {
        continuation.o = continuation.o - Int.MIN_VALUE
        continuation
    } else {
        ServeConnectionFrame(continuation)
    }
    var result = frame.n
    val suspended = COROUTINE_SUSPENDED
    var requests: s_2 = cfg
    var timeoutMillis = timeout
    var conn = connection
    var child: io.ktor.utils.io.s_2? = null
    lateinit var failure: Throwable
    var state: Int
    // Label 1 resumes after the timed wait, 2 after copying a channel (flush next) and 3 after
    // flushing (wait again). A throwable from k_2.E at label 2 or 3 goes to state 1, but at label
    // 1 it is not caught.
    when (frame.o) {
        0 -> {
            k_2.E(result)
            state = 2
        }
        1 -> {
            timeoutMillis = frame.m
            conn = frame.k
            requests = frame.j
            k_2.E(result)
            state = 3
        }
        2 -> {
            timeoutMillis = frame.m
            child = frame.l
            conn = frame.k
            requests = frame.j
            state = try {
                k_2.E(result)
                4
            } catch (e: Throwable) {
                failure = e
                1
            }
        }
        3 -> {
            timeoutMillis = frame.m
            child = frame.l
            conn = frame.k
            requests = frame.j
            state = try {
                k_2.E(result)
                0
            } catch (e: Throwable) {
                failure = e
                1
            }
        }
        else -> {
            g5.b_2.r("call to 'resume' before 'invoke' with coroutine")
            return null
        }
    }
    while (true) {
        when (state) {
            0 -> state = 2
            1 -> {
                // A copy or flush failure does not end the loop: the failure goes to n0_2.d when
                // the held channel is a k0_2, and the loop then waits for the next response.
                val current = child
                if (current is k0_2) {
                    n0_2.d(current, failure)
                }
                state = 2
            }
            2 -> {
                // Locals are written into the frame before the wait so label 1 can restore them;
                // frame.l is cleared because no channel is held yet, and a throwable from the wait
                // itself is not caught.
                val receive = e6.a_2(requests, null, 4)
                frame.j = requests
                frame.k = conn
                frame.l = null
                frame.m = timeoutMillis
                frame.o = 1
                result = h0_2.u(l0_2.b(timeoutMillis), receive, frame)
                if (result === suspended) {
                    return suspended
                }
                state = 3
            }
            3 -> {
                val received = result as io.ktor.utils.io.s_2?
                child = received
                // A null result from the wait is the only way this function returns Unit.
                if (received == null) {
                    return Unit
                }
                state = try {
                    val output = conn.i as j_2
                    frame.j = requests
                    frame.k = conn
                    // The received channel is kept in frame.l so that after resuming at label 2
                    // the failure state can still reach it.
                    frame.l = received
                    frame.m = timeoutMillis
                    frame.o = 2
                    if (n0_2.f(received, output, frame) === suspended) {
                        return suspended
                    }
                    4
                } catch (e: Throwable) {
                    failure = e
                    1
                }
            }
            else -> {
                state = try {
                    val output = conn.i as j_2
                    frame.j = requests
                    frame.k = conn
                    frame.l = child
                    frame.m = timeoutMillis
                    frame.o = 3
                    // The flush resumes at label 3, which loops back to waiting, so exactly one
                    // flush follows each copied channel.
                    if (output.i(frame) === suspended) {
                        return suspended
                    }
                    0
                } catch (e: Throwable) {
                    failure = e
                    1
                }
            }
        }
    }
}

/** Sends a channel holding [badRequestBytes] to [request] if it still accepts one, then closes it. */
fun rejectWithBadRequest(request: ca.h_2, continuation: StateMachineContinuation): Any? {
    val frame: BadRequestFrame = if (continuation is BadRequestFrame && (continuation.m and Int.MIN_VALUE) != 0) {
        continuation.m = continuation.m - Int.MIN_VALUE
        continuation
    } else {
        BadRequestFrame(continuation)
    }
    val result = frame.l
    var channel = request
    // Label 1 means the write suspended; on resume only the response channel is closed before
    // falling through to close the request.
    if (frame.m != 0) {
        if (frame.m != 1) {
            g5.b_2.r("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        val response = frame.k
        channel = frame.j
        k_2.E(result)
        response.k()
    } else {
        k_2.E(result)
        val response = j_2(false)
        // When z returns a ca.j_2 nothing is written, yet the request is still closed below with
        // h(null).
        if (channel.z(response) !is ca.j_2) {
            val packet: ia.g = badRequestBytes.b()
            frame.j = channel
            frame.k = response
            frame.m = 1
            val written = n0_2.A(response, packet, frame)
            val suspended = COROUTINE_SUSPENDED
            if (written === suspended) {
                return suspended
            }
            response.k()
        }
    }
    channel.h(null)
    return Unit
}

/**
 * Checks run in order, so options.b wins over options.a: null options give true for every version
 * except f, and options with both flags set give false, as do options with neither.
 */
fun canReuseConnection(version: w_2, options: o_2?): Boolean {
    if (options == null && version == w_2.g) {
        return true
    }
    if (options == null) {
        return version != w_2.f
    }
    if (options.b) {
        return false
    }
    if (options.a) {
        return true
    }
    return false
}
