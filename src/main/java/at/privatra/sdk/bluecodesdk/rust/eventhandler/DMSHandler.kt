/*
 * Connects DMS authorisation between the token wrapper and the JavaScript bridge in both
 * directions. The companion function takes a DMS event, converts it with the given card reference
 * into a JSON DTO, and forwards it to the matching NativeJsBridge call on the main bridge. The
 * instance handler goes the other way. When the bridge reports that an authorisation was approved
 * or canceled, it tells the bridge the authorisation is in progress, passes the decision to the
 * wrapper, and reports failure or cancellation back. For any other event, handle returns false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationConfirmationRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationDeclinedDto
import at.privatra.sdk.bluecodesdk.rust.dtos.toAuthorisationResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import at.privatra.sdk.token.BCTokenDMSAuthorizationConfirmationRequest
import at.privatra.sdk.token.BCTokenDMSAuthorizationDeclined
import at.privatra.sdk.token.BCTokenDMSAuthorizationFailed
import at.privatra.sdk.token.BCTokenDMSAuthorizationSuccessful
import at.privatra.sdk.token.BCTokenDMSAuthorizationTimeout
import at.privatra.sdk.token.BCTokenDMSEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the wrapper that receives the user's confirm or decline decisions; the companion function
 * does not use it.
 */
internal class DMSHandler(val wrapper: BCWrapper) : EventHandler {

    companion object {
        fun onDMSAuthorization(
            mainCoroutineScope: CoroutineScope,
            bridgeEventHandler: BridgeEventHandler,
            dmsEvent: BCTokenDMSEvent,
            cardReference: String,
        ) {
            // The bridge calls run inside a coroutine launched on the caller's scope, so this
            // function returns before the event has reached the bridge.
            mainCoroutineScope.launch {
                // An event of a subtype not listed here launches a coroutine that sends nothing to
                // the bridge.
                when (dmsEvent) {
                    is BCTokenDMSAuthorizationConfirmationRequest -> {
                        NativeJsBridge.authorisationConfirmationRequest(
                            bridgeEventHandler.mainBridge.bridge,
                            dmsEvent.toAuthorisationConfirmationRequestDto(cardReference).toJson()
                        )
                    }

                    is BCTokenDMSAuthorizationSuccessful -> {
                        NativeJsBridge.authorisationSuccessful(
                            bridgeEventHandler.mainBridge.bridge,
                            dmsEvent.toAuthorisationResultDto(cardReference).toJson()
                        )
                    }

                    is BCTokenDMSAuthorizationFailed -> {
                        // Failed events use the same declined DTO converter as declined ones, but
                        // reach the bridge through authorisationFailed.
                        NativeJsBridge.authorisationFailed(
                            bridgeEventHandler.mainBridge.bridge,
                            dmsEvent.toAuthorisationDeclinedDto(cardReference).toJson()
                        )
                    }

                    is BCTokenDMSAuthorizationDeclined -> {
                        NativeJsBridge.authorisationDeclined(
                            bridgeEventHandler.mainBridge.bridge,
                            dmsEvent.toAuthorisationDeclinedDto(cardReference).toJson()
                        )
                    }

                    is BCTokenDMSAuthorizationTimeout -> {
                        NativeJsBridge.authorisationTimeout(
                            bridgeEventHandler.mainBridge.bridge,
                            dmsEvent.toAuthorisationResultDto(cardReference).toJson()
                        )
                    }
                }
            }
        }
    }

    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.AuthorisationApproved -> {
                val dto = event.payload
                // The in-progress notice goes out before the wrapper call. If either throws, the
                // error is logged and the bridge gets authorisationFailed built from the same
                // payload, and the event still counts as handled.
                runCatching {
                    NativeJsBridge.authorisationInProgress(mainContext.bridge)
                    wrapper.confirmDMSRequest(
                        authorizationId = dto.authorisationId,
                        uniqueRequestId = dto.uniqueRequestId
                    )
                }.onFailure { still ->
                    Timber.e(still, "Error Approving DMS")
                    NativeJsBridge.authorisationFailed(mainContext.bridge, dto.toAuthorisationDeclinedDto().toJson())
                }

                return true
            }

            is BridgeEvent.AuthorisationCanceled -> {
                val dto = event.payload
                runCatching {
                    NativeJsBridge.authorisationInProgress(mainContext.bridge)
                    wrapper.declineDMSRequest(
                        authorizationId = dto.authorisationId,
                        uniqueRequestId = dto.uniqueRequestId
                    )
                    // The canceled notice is sent on both the success and the failure path, so the
                    // bridge leaves the in-progress state whatever the wrapper does.
                    NativeJsBridge.authorisationCanceled(mainContext.bridge)
                }.onFailure { still ->
                    Timber.e(still, "Error canceling DMS")
                    NativeJsBridge.authorisationCanceled(mainContext.bridge)
                }
                return true
            }

            else -> {}
        }
        // Returning false tells the caller this event is not a DMS reply.
        return false
    }
}
