package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

class ResetHandler(
    private val bcWrapper: BCWrapper
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        // Only ResetPrivatra is handled here. Returning false leaves other event types to other
        // handlers.
        if (event !is BridgeEvent.ResetPrivatra) return false
        bcWrapper.reset()
        return true
    }
}
