/*
 * Turns each pre-auth SCA screen event into one call of the injected track-event use case, passing
 * an event name and then key-value pairs. Three of the four events share the pre-auth view's
 * screen name and differ only in event name or itemName. Their contentType and origin come from
 * the analyticsName and originName extensions.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase

internal class SCAPreAuthFragmentTrackerImpl(private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase) :
    SCAPreAuthFragmentTracker {

    override fun trackPreAuthScreenView(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_preauthsca_view",
            "itemName" to "schwarzpay_preauthsca_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    /**
     * Sends only the product and screen name; no item, payment type or customer is attached, so
     * this event carries no contentType or origin.
     */
    override fun trackScreenReadMessageView() {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_screenreadmessage_view"
        )
    }

    /**
     * Uses the same event and screen name as trackPreAuthScreenView; only the itemName tells the
     * two events apart.
     */
    override fun trackMoreInfoView(paymentType: PaymentType, customer: String) {

        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_preauthsca_view",
            "itemName" to "schwarzpay_preauth_sca_moreinfo",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }

    override fun trackTooltipTap(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_preauthsca_view",
            "itemName" to "schwarzpay_preauthsca_tooltip",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName()
        )
    }
}
