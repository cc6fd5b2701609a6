/*
 * Joins callback sink and result producer; DEFAULT exposes shared BridgeDefaults.
 */
package app.bridge

interface ContinuationBridge<E> : CallbackSink<E>, ResultProducer<E> {
    companion object {
        @JvmField
        val DEFAULT: BridgeDefaults = BridgeDefaults.INSTANCE
    }
}
