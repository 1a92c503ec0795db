/*
 * Turns each callback of the pre-authorisation SCA view into one analytics event, passed to the
 * injected logger as an event name plus key-value pairs. The logger is the only state, so
 * callbacks may arrive in any order. Payment type and customer become analytics strings through
 * the imported extension functions.
 */
package eu.solratec.schwarz.payments.presentation.sca.preauth

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName
import eu.solratec.schwarz.payments.requirements.AnalyticsLogger

class ScaPreAuthTrackerImpl(private val trackEventUseCase: AnalyticsLogger) : ScaPreauthView {

    override fun showApproval(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_preauthsca_view",
            "itemName" to "schwarzpay_preauthsca_view",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    /**
     * Unlike the other callbacks, sends no item name, content type or origin, and reports a
     * different screen name.
     */
    override fun showRetry() {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_screenreadmessage_view",
        )
    }

    /**
     * Shares the approval screen name, so only the item name tells these two events apart.
     */
    override fun showDeclined(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_preauthsca_view",
            "itemName" to "schwarzpay_preauth_sca_moreinfo",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }

    /**
     * Logged as a tap event rather than a view event, under the tooltip item name.
     */
    override fun showError(paymentType: PaymentType, customer: String) {
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_preauthsca_view",
            "itemName" to "schwarzpay_preauthsca_tooltip",
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }
}
