/*
 * Forwards debug messages from the web layer to Timber at debug level. Any other event returns
 * false, which marks it as not handled.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

class LogHandler : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        when (event) {
            is BridgeEvent.DebugLog -> {
                Timber.d(event.payload)
                return true
            }
            else -> return false
        }
    }
}
