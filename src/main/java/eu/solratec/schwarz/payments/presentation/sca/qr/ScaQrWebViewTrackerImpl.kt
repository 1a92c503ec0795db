/*
 * Sends each QR SCA event through InternalSchwarzPayTrackEventUseCase as an event name plus
 * key-value pairs, with productName always "schwarzpay". contentType and origin come from the
 * analyticsName and originName extensions.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

internal class ScaQrWebViewTrackerImpl(
    private val trackEventUseCase: InternalSchwarzPayTrackEventUseCase,
) : ScaQrWebViewTracker {

    /**
     * Here itemName equals screenName, which marks the screen view itself, unlike the more-info
     * and tooltip events.
     */
    override fun trackViewItem(paymentType: PaymentType, customer: String) {
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_paymentsca_view",
            "itemName" to "schwarzpay_paymentsca_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    /**
     * This event carries only product and screen names, with no payment type or origin.
     */
    override fun trackReadMessageView() {
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_screenreadmessage_view",
        )
    }

    /**
     * The more-info click goes out as "view_item", while the tooltip uses "tap_item". Both share
     * the SCA screenName and differ only by itemName.
     */
    override fun trackMoreInfoClick(paymentType: PaymentType, customer: String) {
        trackEventUseCase.invoke(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_paymentsca_view",
            "itemName" to "schwarzpay_sca_moreinfo",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    override fun trackTooltipTap(paymentType: PaymentType, customer: String) {
        trackEventUseCase.invoke(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_paymentsca_view",
            "itemName" to "schwarzpay_sca_tooltip",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }
}
