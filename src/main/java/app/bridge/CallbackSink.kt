/*
 * Sink taking a failure cause, a lambda transform, or an offered value.
 */
package app.bridge

import app.coroutine.UnrestrictedLambda

interface CallbackSink<E> {

    fun fail(cause: Throwable?): Boolean

    fun transform(value: Any?, lambda: UnrestrictedLambda): Any?

    fun offer(value: Any?): Any?

}
