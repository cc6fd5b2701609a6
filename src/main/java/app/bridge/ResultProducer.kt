/*
 * Single-method interface producing a result from a ReceiveScope, usable as lambda.
 */
package app.bridge

import app.receive.ReceiveScope

fun interface ResultProducer<E> {
    fun produce(scope: ReceiveScope): Any?
}
