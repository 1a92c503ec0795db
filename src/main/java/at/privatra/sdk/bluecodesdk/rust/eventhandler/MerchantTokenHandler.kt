/*
 * Handles approval or cancellation of a merchant token by passing the token to the BCWrapper and
 * reporting the outcome on the main bridge. Both branches have the same shape: a wrapper call,
 * then a confirmation result that is true if the call returned and false if it threw, tagged with
 * the action that was tried. Any other event yields false.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import at.privatra.sdk.bluecodesdk.rust.dtos.MerchantTokenConfirmationActions
import at.privatra.sdk.bluecodesdk.rust.dtos.SetMerchantTokenConfirmationResultDto
import at.privatra.sdk.bluecodesdk.rust.extenstions.toJson

import timber.log.Timber

class MerchantTokenHandler(
    val wrapper: BCWrapper,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ) = when (event) {
        is BridgeEvent.MerchantTokenApproved -> {

            // Catching Throwable means any failure of the wrapper call, errors included, is logged
            // and turned into a false result instead of leaving handle.
            try {
                wrapper.approveMerchantToken(event.payload.token)
                // The result goes to the main bridge, not the local one as in the suggestion
                // handler.
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(true, MerchantTokenConfirmationActions.APPROVED.value).toJson(),
                )
            } catch (e: Throwable) {
                Timber.e(e, "Error Approving merchant token")
                // The action tag stays APPROVED on failure; only the success flag differs.
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(false, MerchantTokenConfirmationActions.APPROVED.value).toJson(),
                )
            }
            true
        }

        is BridgeEvent.MerchantTokenCanceled -> {
            try {
                wrapper.cancelMerchantToken(event.payload.token)
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(true, MerchantTokenConfirmationActions.CANCEL.value).toJson(),
                )
            } catch (e: Throwable) {
                Timber.e(e, "Error canceling merchant token payment")
                // As with approval, a failed cancel still reports the CANCEL action, with success
                // set to false.
                NativeJsBridge.setMerchantTokenConfirmationResult(
                    mainContext.bridge,
                    SetMerchantTokenConfirmationResultDto(false, MerchantTokenConfirmationActions.CANCEL.value).toJson(),
                )
            }
            true
        }

        else -> false
    }


}
