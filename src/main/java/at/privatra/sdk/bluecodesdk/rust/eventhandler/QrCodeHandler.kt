/*
 * Serves QR code bridge events by processing a scanned code through BCWrapper, or by looking up
 * info for a check-in code, and then pushing JSON results back to the bridge. Processing failures
 * are mapped to typed error results instead of being rethrown. Events that are not QR code events
 * return false so they stay unconsumed.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeInfoResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeProcessingResultDto
import at.privatra.sdk.bluecodesdk.rust.dtos.QrCodeResultTypesDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.bluecodesdk.rust.extenstions.tryFromJsonToClass
import at.privatra.sdk.token.BCTokenInternalException
import at.privatra.sdk.token.BCTokenNoCardException
import at.privatra.sdk.token.BCTokenNoNetworkException
import timber.log.Timber

class QrCodeHandler(
    private val bcWrapper: BCWrapper,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.ProcessQrCode -> {
                // This logs the raw QR code and token at debug level.
                Timber.d(
                    "Received ProcessQrCode with QrCode: ${event.payload.qrcode} - " +
                        "Token: ${event.payload.token} - and Miniapp id ${event.payload.miniAppId}",
                )
                try {
                    val result = bcWrapper.processQrCode(event.payload)
                    val dto = result.toDto()
                    // When toDto returns null, nothing is sent to the bridge for this code.
                    if (dto != null) {
                        NativeJsBridge.setQrCodeProcessingResult(
                            mainContext.bridge,
                            dto.toJson(),
                        )
                    }
                } catch (e: Throwable) {
                    // Token exceptions map to result types; for example, BCTokenNoCardException
                    // becomes NOCARDERROR, and any other Throwable becomes the generic ERROR.
                    val type =
                        when (e) {
                            is BCTokenNoNetworkException -> QrCodeResultTypesDto.NONETWORKERROR
                            is BCTokenNoCardException -> QrCodeResultTypesDto.NOCARDERROR
                            is BCTokenInternalException -> QrCodeResultTypesDto.SERVERERROR
                            else -> QrCodeResultTypesDto.ERROR
                        }
                    // Error results go to localContext, while the successful result above goes to
                    // mainContext. Every field except the type is null.
                    NativeJsBridge.setQrCodeProcessingResult(
                        localContext.bridge,
                        (QrCodeProcessingResultDto(type, null, null, null, null, null, null, null)).toJson(),
                    )
                }
            }

            is BridgeEvent.RequestQrCodeInfo -> {
                val info = bcWrapper.requestQrCodeInfo(event.payload.checkinCode)
                // A null response, or a null from tryFromJsonToClass, leads to the ERROR result
                // below.
                val dto = info?.tryFromJsonToClass(QrCodeInfoResultDto::class.java)

                if (dto != null) {
                    // Both branches answer on localContext, so the caller gets a reply whenever
                    // requestQrCodeInfo returns.
                    NativeJsBridge.setQrCodeInfoResult(
                        localContext.bridge,
                        dto.toJson(),
                    )
                } else {
                    NativeJsBridge.setQrCodeInfoResult(
                        localContext.bridge,
                        QrCodeInfoResultDto.ERROR.toJson(),
                    )
                }
            }
            else -> return false
        }
        return true
    }
}
