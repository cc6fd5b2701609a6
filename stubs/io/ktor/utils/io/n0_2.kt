// Compile stand-ins for channel helpers of Ktor's server pipeline (d closes a channel with a cause,
// f copies one channel into another, A writes a packet); no job runs them.
package io.ktor.utils.io

object n0_2 {
    @JvmStatic
    fun d(channel: Any?, cause: Throwable?) {
    }

    @JvmStatic
    fun f(source: Any?, destination: Any?, continuation: Any?): Any? = TODO()

    @JvmStatic
    fun A(channel: Any?, packet: Any?, continuation: Any?): Any? = TODO()
}
