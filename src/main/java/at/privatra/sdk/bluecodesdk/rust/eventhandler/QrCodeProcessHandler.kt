/*
 * Handles the ProcessQrCode bridge event. It passes the event payload to the wrapper's QR
 * processing, converts the result to a DTO and sends it as JSON to the main context's bridge. Any
 * failure thrown along the way is mapped to an error type and sent to the local context's bridge
 * instead. The boolean return tells the caller whether this handler took the event.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeProcessingResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeResultTypesDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTokenInternalException
import at.privatra.sdk.token.BCTokenNoCardException
import at.privatra.sdk.token.BCTokenNoNetworkException
import timber.log.Timber

class QrCodeProcessHandler(
    private val wrapper: BCWrapper,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        if (event is BridgeEvent.ProcessQrCode) {
            Timber.d("Received ProcessQrCode with QrCode: ${event.payload.qrcode} - and Miniapp id ${event.payload.miniAppId}")

            try {
                // This is a suspend call. Anything thrown here or later in the try block lands in
                // the catch, so the main context only receives successful results.
                val result = wrapper.processQrCode(qrCodeDto = event.payload)
                val resultDto = result.toDto()
                // When toDto yields null, nothing is sent to either bridge, yet the event still
                // counts as handled.
                if (resultDto != null) {
                    NativeJsBridge.setQrCodeProcessingResult(mainContext.bridge, resultDto.toJson())
                }
            } catch (e: Throwable) {
                // Failures are reported to the local context
                val resultDto = QrCodeProcessingResultDto(
                    when (e) {
                        is BCTokenNoNetworkException -> QrCodeResultTypesDto.NONETWORKERROR
                        is BCTokenNoCardException -> QrCodeResultTypesDto.NOCARDERROR
                        is BCTokenInternalException -> QrCodeResultTypesDto.SERVERERROR
                        else -> QrCodeResultTypesDto.ERROR
                    },
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )

                // Only the result type is set and every other field stays null, so a no-network
                // failure arrives as NONETWORKERROR with no further data.
                NativeJsBridge.setQrCodeProcessingResult(localContext.bridge, resultDto.toJson())
            }

            // Every ProcessQrCode event returns true, whether it succeeded, failed or produced no
            // DTO.
            return true
        }
        return false
    }
}
