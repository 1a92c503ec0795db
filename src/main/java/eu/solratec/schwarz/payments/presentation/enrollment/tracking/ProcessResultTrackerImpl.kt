/*
 * Reports the pending payment-method screen as one view_item analytics event through the injected
 * track-event use case.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.tracking

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class ProcessResultTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : ProcessResultTracker {

    /**
     * Every value is fixed, and screenName and itemName carry the same string.
     */
    override fun trackPendingView() {
        trackEventUseCase(
            "view_item",
            "productName" to "samplepay",
            "screenName" to "samplepay_paymentmethodpending_view",
            "itemName" to "samplepay_paymentmethodpending_view",
        )
    }
}
