// Compile stand-ins for the continuation frames of Ktor CIO's server pipeline functions
// (serveConnection and rejectWithBadRequest); no job runs them.
package app.http

import app.coroutine.StateMachineContinuation
import io.ktor.utils.io.j_2
import kotlin.coroutines.Continuation

// n is the result to resume with, o the label, and m, k, j and l keep the timeout, the connection,
// the response channels and the one being copied.
class ServeConnectionFrame(completion: Continuation<Any?>?) : StateMachineContinuation(completion) {
    @JvmField
    var n: Any? = null
    @JvmField
    var o: Int = 0
    @JvmField
    var m: Long = 0
    lateinit var k: a0.g
    lateinit var j: app.bridge.s_2
    @JvmField
    var l: io.ktor.utils.io.s_2? = null

    override fun resumeStateMachine(result: Any?): Any? = TODO()
}

// l is the result to resume with, m the label, and k and j keep the response and the request.
class BadRequestFrame(completion: Continuation<Any?>?) : StateMachineContinuation(completion) {
    @JvmField
    var l: Any? = null
    @JvmField
    var m: Int = 0
    lateinit var k: j_2
    lateinit var j: ca.h_2

    override fun resumeStateMachine(result: Any?): Any? = TODO()
}
