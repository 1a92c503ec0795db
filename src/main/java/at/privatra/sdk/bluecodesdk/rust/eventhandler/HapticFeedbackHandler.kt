/*
 * Turns ExecuteHapticFeedback bridge events into device vibration and ignores every other event
 * type.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.presentation.viewservices.device.DeviceService
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge

internal class HapticFeedbackHandler(
    private val deviceService: DeviceService
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent
    ): Boolean {
        if (event !is BridgeEvent.ExecuteHapticFeedback) return false

        // The payload's feedback type is passed unchanged to DeviceService. No reply is sent back
        // over the bridge.
        deviceService.vibrate(event.payload.hapticFeedbackType)

        return true
    }
}
