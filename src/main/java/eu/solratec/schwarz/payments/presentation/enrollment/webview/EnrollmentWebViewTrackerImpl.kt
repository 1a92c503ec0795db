/*
 * Implements the enrollment tracker by sending fixed key/value pairs through the shared
 * track-event use case. Four of the five events add contentType from the payment type's
 * analyticsName and origin from the customer's originName. The read-message event sends only the
 * product and screen names.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class EnrollmentWebViewTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase
) : EnrollmentWebViewTracker {
    /**
     * This is the SCA screen impression. trackScaMoreInfo and trackScaTooltipTap reuse its
     * screenName and differ only by itemName, plus event type for the tooltip, so all three group
     * under one screen.
     */
    override fun trackScaView(paymentType: PaymentType, customer: String) {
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
     * Unlike every other event here, this one carries no itemName, contentType or origin.
     */
    override fun trackReadMessageView() {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_screenreadmessage_view",
        )
    }

    override fun trackScaMoreInfo(paymentType: PaymentType, customer: String) {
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
     * This is the only "tap_item" event in this class; the other four send "view_item".
     */
    override fun trackScaTooltipTap(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_sca_view",
            "itemName" to "schwarzpay_sca_tooltip",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    /**
     * This is the add-card impression. It has the same shape as trackScaView, with screenName and
     * itemName both set to the add-card view.
     */
    override fun trackAddCardView(paymentType: PaymentType, customer: String) {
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
