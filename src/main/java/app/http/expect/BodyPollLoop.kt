/*
 * Wraps an ExpectHandler in suspend calls: two wait on its job, one forwards handle()'s result.
 */
package app.http.expect

/**
 * Suspend bodies run for an [ExpectHandler].
 */
suspend fun bodyPollLoopTrue(channel: ExpectHandler): Boolean {
    channel.job.join()
    // Constant true, returned only after the join above returns.
    return true
}

suspend fun bodyPollLoopCall(channel: ExpectHandler) = channel.handle()

suspend fun bodyPollLoopUnit(channel: ExpectHandler) {
    channel.job.join()
}
