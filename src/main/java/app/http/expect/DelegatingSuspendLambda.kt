package app.http.expect

import app.http.server.HttpRequest
import app.http.server.ServerCallDelegate
import app.ui.toolbar.ToolbarUtils
import app.util.pipeline.CallDelegate

/**
 * Suspend helpers that run a delegate for the given call with a Unit subject.
 */
suspend fun delegatingChannelToToolbar(del: ServerCallDelegate, arg: ToolbarUtils) {
    // Each helper forwards its argument with Unit as the subject and returns once execute
    // completes.
    del.execute(arg, Unit)
}

suspend fun delegatingCallToRequest(del: CallDelegate, arg: HttpRequest) {
    del.execute(arg, Unit)
}

suspend fun delegatingCallToHttpCall(del: CallDelegate, arg: HttpCall) {
    del.execute(arg, Unit)
}
