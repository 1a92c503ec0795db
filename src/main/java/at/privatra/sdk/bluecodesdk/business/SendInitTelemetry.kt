/*
 * Sends the native wrapper a telemetry event marking SDK initialization, with no raw data
 * attached.
 */
package at.privatra.sdk.bluecodesdk.business

import at.privatra.sdk.bluecodesdk.rust.dtos.TelemetryRequestDto

internal suspend fun sendInitTelemetry(impl: BCUiSdkImpl) {
    impl.wrapper.sendTelemetryRequest(
        TelemetryRequestDto(
            eventType = "didInitializePrivatra",
            rawData = null
        )
    )
}
