/*
 * Turns payment bridge events into BCWrapper calls and reports their progress to the main bridge
 * context. It returns true for the three payment event types and false for anything else, so the
 * caller knows the event was not consumed. Approve and cancel both mark the payment as in progress
 * first, then finish with a terminal status call.
 */
package at.privatra.sdk.bluecodesdk.rust.eventhandler

import at.privatra.sdk.bluecodesdk.business.token.BCWrapper
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.rust.BridgeEvent
import at.privatra.sdk.bluecodesdk.rust.NativeJsBridge
import timber.log.Timber

class PaymentEventHandler(
    private val bcWrapper: BCWrapper,
    private val uiStateRepository: UiStateRepository,
) : EventHandler {
    override suspend fun handle(
        mainContext: NativeJsBridge,
        localContext: NativeJsBridge,
        event: BridgeEvent,
    ): Boolean {
        when (event) {
            is BridgeEvent.PaymentApproved -> {
                // This is signalled before the wrapper call, so the UI shows progress while
                // approvePayment suspends.
                NativeJsBridge.paymentInProgress(mainContext.bridge)
                try {
                    bcWrapper.approvePayment(event.payload.barcode, event.payload.identifier, event.payload.tips)
                    NativeJsBridge.paymentSuccessful(mainContext.bridge, "")
                } catch (e: Throwable) {
                    // Any Throwable from approvePayment is logged and reported as a failure with
                    // an empty message.
                    Timber.e(e, "Error approving payment")
                    NativeJsBridge.paymentFailed(mainContext.bridge, "")
                }
            }

            is BridgeEvent.PaymentCanceled -> {
                NativeJsBridge.paymentInProgress(mainContext.bridge)
                try {
                    bcWrapper.cancelPayment(event.payload.barcode, event.payload.identifier)
                } catch (e: Throwable) {
                    Timber.e(e, "Error canceling payment")
                } finally {
                    NativeJsBridge.paymentCanceled(mainContext.bridge)
                }
            }

            is BridgeEvent.CanPayResult -> {
                Timber.d("Canpayresult ${event.payload}")
                // emit suspends this handler until the flow accepts the value.
                uiStateRepository.canPayVas.emit(event.payload)
            }

            else -> return false
        }
        return true
    }
}
