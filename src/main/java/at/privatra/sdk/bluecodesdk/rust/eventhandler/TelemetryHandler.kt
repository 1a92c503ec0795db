/*
 * Sends the request carried by a SendTelemetryRequest event through BCWrapper and reports the
 * result to the local bridge: on success it echoes the request as JSON, and otherwise it signals
 * failure without details.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

internal class TelemetryHandler(
    private val wrapper: BCWrapper
) : EventHandler {
    override suspend fun handle(mainContext: NativeJsBridge, localContext: NativeJsBridge, event: BridgeEvent): Boolean {
        if (event is BridgeEvent.SendTelemetryRequest) {
            val request = event.payload
            val result = wrapper.sendTelemetryRequest(event.payload)
            if (result) {
                NativeJsBridge.didSendTelemetrySuccessful(localContext.bridge, request.toJson())
            } else {
                NativeJsBridge.failedToSendTelemetry(localContext.bridge)
            }
            // The event counts as handled whether or not sending succeeded.
            return true
        }
        return false
    }
}
