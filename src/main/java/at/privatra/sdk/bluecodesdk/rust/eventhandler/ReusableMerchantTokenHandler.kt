/*
 * Handles the confirm and cancel events for a reusable merchant token, passing each decision to
 * the BCWrapper and sending a result DTO back as JSON to the main bridge. In handle, the main
 * bridge is first told that authorisation is in progress, and then the wrapper is called. If the
 * wrapper throws, an error DTO is sent in its place. The companion functions send messages out on
 * their own: a new token request, or a prepared timeout result. Each one is launched on the given
 * scope, and its exceptions are logged.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent.ReuseableMerchantTokenCanceled
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent.ReuseableMerchantTokenConfirmed
import at.privatra.sdk.bluecodesdk.rust.BridgeEventHandler
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.authorisationInProgress
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setReuseableMerchantTokenConfirmationResult
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge.Companion.setReuseableMerchantTokenRequest
import at.privatra.sdk.bluecodesdk.rust.dtos.ReuseableMerchantTokenConfirmationResultType.CANCELED_BY_USER
import at.privatra.sdk.bluecodesdk.rust.dtos.ReuseableMerchantTokenRequestDto
import at.privatra.sdk.bluecodesdk.rust.dtos.SetReuseableMerchantTokenConfirmationResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * All confirm and decline decisions go through wrapper, and every result is written to
 * mainContext's bridge, never localContext's.
 */
class ReusableMerchantTokenHandler(val wrapper: BCWrapper) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is ReuseableMerchantTokenConfirmed -> {
                val origin = event.payload
                try {
                    // This signal is sent before the wrapper call, so the in-progress state comes
                    // before the result, whether that result is a success or an error.
                    authorisationInProgress(mainContext.bridge)
                    // If payloadToSign is null, the !! throws here, and the catch below turns that
                    // into an error result.
                    val privatra = wrapper.confirmReuseableMerchantTokenRequest(origin.recurringTokenId, origin.uniqueId, origin.payloadToSign!!)
                    SetReuseableMerchantTokenConfirmationResultDto.toDto(privatra, origin).also { result ->
                        setReuseableMerchantTokenConfirmationResult(mainContext.bridge, result.toJson())
                    }
                } catch (t: Throwable) {
                    // Throwable is caught, not just Exception, so even a failed confirmation
                    // produces an error result for the bridge.
                    Timber.e(t, "Error Approving Reuseable Merchant Token")
                    SetReuseableMerchantTokenConfirmationResultDto.toErrorDto(origin).also { error ->
                        setReuseableMerchantTokenConfirmationResult(mainContext.bridge, error.toJson())
                    }
                }
                return true
            }

            is ReuseableMerchantTokenCanceled -> {
                val origin = event.payload
                try {
                    authorisationInProgress(mainContext.bridge)
                    // Declining passes only the two ids; no payload is signed.
                    val privatra = wrapper.declineReuseableMerchantTokenRequest(origin.recurringTokenId, origin.uniqueId)
                    // CANCELED_BY_USER is passed on both the success and error paths, so either
                    // result is reported as a user cancellation.
                    SetReuseableMerchantTokenConfirmationResultDto.toDto(privatra, origin, CANCELED_BY_USER).also { result ->
                        setReuseableMerchantTokenConfirmationResult(mainContext.bridge, result.toJson())
                    }
                } catch (t: Throwable) {
                    Timber.e(t, "Error canceling Reuseable Merchant Token")
                    SetReuseableMerchantTokenConfirmationResultDto.toErrorDto(origin, CANCELED_BY_USER).also { error ->
                        setReuseableMerchantTokenConfirmationResult(mainContext.bridge, error.toJson())
                    }
                }
                return true
            }

            else -> Unit
        }

        // Any other event type falls through to here and is reported as not handled.
        return false
    }

    companion object {
        fun onAuthorization(
            mainCoroutineScope: CoroutineScope,
            bridgeEventHandler: BridgeEventHandler,
            dto: ReuseableMerchantTokenRequestDto,
        ) {
            // launch returns at once, so the caller does not wait for the request to reach the
            // bridge, and a failure is only logged.
            mainCoroutineScope.launch {
                try {
                    setReuseableMerchantTokenRequest(bridgeEventHandler.mainBridge.bridge, dto.toJson())
                } catch (e: Exception) {
                    Timber.e(e, "Error processing Reuseable Merchant Token Request")
                }
            }
        }

        fun onTimeout(
            mainCoroutineScope: CoroutineScope,
            bridgeEventHandler: BridgeEventHandler,
            dto: SetReuseableMerchantTokenConfirmationResultDto,
        ) {
            // The timeout result is sent as given, without calling the wrapper or signalling
            // authorisation in progress.
            mainCoroutineScope.launch {
                try {
                    setReuseableMerchantTokenConfirmationResult(bridgeEventHandler.mainBridge.bridge, dto.toJson())
                } catch (e: Exception) {
                    Timber.e(e, "Error processing Reuseable Merchant Token Timeout")
                }
            }
        }
    }
}
