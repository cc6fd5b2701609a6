// Compile stand-in for a shrunk library internal; no job runs it.
package q5

import io.ktor.utils.io.j_2
import kotlin.coroutines.Continuation

class c(completion: Continuation<Any?>?) : t6.c(completion) {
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

    override fun p(result: Any?): Any? = TODO()
}

class d_2(completion: Continuation<Any?>?) : t6.c(completion) {
    @JvmField
    var l: Any? = null
    @JvmField
    var m: Int = 0
    lateinit var k: j_2
    lateinit var j: ca.h_2

    override fun p(result: Any?): Any? = TODO()
}
