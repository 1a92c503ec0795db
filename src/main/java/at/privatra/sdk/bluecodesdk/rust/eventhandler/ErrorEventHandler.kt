/*
 * Consumes error events from the bridge by logging their payload at error level with Timber. It
 * returns true for them and false for any other event, and sends no reply to the bridge.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

internal class ErrorEventHandler : EventHandler {

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.ErrorEvent -> {
                Timber.e("Received error: ${event.payload}")
                return true
            }

            else -> {}
        }
        return false
    }
}
