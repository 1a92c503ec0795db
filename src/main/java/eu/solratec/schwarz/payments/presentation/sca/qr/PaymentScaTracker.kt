/*
 * Turns SCA listener callbacks into analytics events by calling the injected LocalRequirements as
 * a function with an event name followed by key-value pairs. Every event carries the same
 * productName. Three of the callbacks also attach the payment type and customer, converted through
 * the analyticsName and originName extensions.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class PaymentScaTracker(private val trackEventUseCase: LocalRequirements) : ScaQrListener {
    override fun onPaymentAuthorized(
        paymentType: PaymentType,
        customer: String,
    ) {
        // Authorization is logged as a view_item on the SCA screen, with contentType and origin
        // passed through the tracking extensions rather than sent as raw values.
        trackEventUseCase(
            "view_item",
            "productName" to "examplepay",
            "screenName" to "examplepay_paymentsca_view",
            "itemName" to "examplepay_paymentsca_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    override fun onCancel() {
        // Cancel has no arguments, so only the event name, product and screen name are sent, with
        // no item, content type or origin.
        trackEventUseCase(
            "view_item",
            "productName" to "examplepay",
            "screenName" to "examplepay_screenreadmessage_view",
        )
    }

    override fun onDeclined(
        paymentType: PaymentType,
        customer: String,
    ) {
        trackEventUseCase(
            "view_item",
            "productName" to "examplepay",
            "screenName" to "examplepay_paymentsca_view",
            "itemName" to "examplepay_sca_moreinfo",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    override fun onError(
        paymentType: PaymentType,
        customer: String,
    ) {
        // Unlike the other callbacks, errors are sent as tap_item events instead of view_item.
        trackEventUseCase(
            "tap_item",
            "productName" to "examplepay",
            "screenName" to "examplepay_paymentsca_view",
            "itemName" to "examplepay_sca_tooltip",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }
}
