/*
 * Records one view_item event for the payment-method-pending screen each time trackEvent runs. It
 * passes fixed key and label pairs to the injected use case.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.tracking

import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

class PaymentMethodPendingTracker(
    private val trackingUseCase: LocalRequirements,
) : EnrollmentTracker {
    override fun trackEvent() {
        trackingUseCase(
            EVENT_NAME,
            PRODUCT_NAME to PRODUCT_LABEL,
            SCREEN_NAME to SCREEN_NAME_LABEL,
            ITEM_NAME to ITEM_NAME_LABEL
        )
    }

    /**
     * The screen and item labels share one value, and the product label here is lidlpay rather
     * than schwarzpay. Keys and labels stay private, so any change happens here.
     */
    private companion object {
        const val EVENT_NAME = "view_item"
        const val PRODUCT_NAME = "productName"
        const val PRODUCT_LABEL = "lidlpay"
        const val SCREEN_NAME = "screenName"
        const val SCREEN_NAME_LABEL = "lidlpay_paymentmethodpending_view"
        const val ITEM_NAME = "itemName"
        const val ITEM_NAME_LABEL = "lidlpay_paymentmethodpending_view"
    }
}
