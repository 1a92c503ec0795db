/*
 * Turns each enrollment result callback into one analytics event by invoking the injected
 * LocalRequirements with an event name followed by key-value pairs. Every event carries the same
 * productName. Callbacks that receive a payment type and customer also add contentType and origin,
 * taken from analyticsName and originName. No state is kept between calls, so the callbacks can
 * arrive in any order or repeat.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class ScaTrackerImpl(
    private val trackEventUseCase: LocalRequirements
) : EnrollmentResultListener {
    override fun onSuccess(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_sca_view",
            "itemName" to "schwarzpay_sca_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    /**
     * Receives no payment type or customer, so this event carries only productName and screenName,
     * unlike the other four callbacks.
     */
    override fun onCancel() {
        val screenName = "schwarzpay_screenreadmessage_view"
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to screenName
        )
    }

    /**
     * Uses the same event and screenName as onSuccess, so only itemName separates a failure from a
     * success in the data.
     */
    override fun onFailure(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_sca_view",
            "itemName" to "schwarzpay_sca_moreinfo",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    /**
     * The only callback here that sends tap_item rather than view_item.
     */
    override fun onProfileBlocked(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_sca_view",
            "itemName" to "schwarzpay_sca_tooltip",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    override fun onProfileDeleted(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_addcard_view",
            "itemName" to "schwarzpay_addcard_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }
}
