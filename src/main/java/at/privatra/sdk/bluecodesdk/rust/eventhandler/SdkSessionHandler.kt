package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

/**
 * Takes the session id the core hands out (SetSdkSession) and gives it to the token layer, which
 * sends it with its requests.
 */
internal class SdkSessionHandler(
    val wrapper: BCWrapper
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        return when (event) {
            is BridgeEvent.SetSdkSession -> {
                wrapper.setSdkSessionId(event.payload.id)
                true
            }

            else -> false
        }
    }
}
