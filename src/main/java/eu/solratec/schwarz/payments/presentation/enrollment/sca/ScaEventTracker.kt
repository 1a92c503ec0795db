/*
 * Sends one tap_item tracking call through the injected use case each time launch runs. The screen
 * and item names depend on which screen the call came from, and the content type and origin are
 * derived from the payment type and the customer string.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.sca

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.tracking.originName
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

class ScaEventTracker(
    private val trackEventUseCase: LocalRequirements,
) : ScaLauncher {

    override fun launch(paymentType: PaymentType, customer: String, fromScreen: ScaFromScreen) {
        // Both when expressions have no else branch, so together they cover every ScaFromScreen
        // value. QrSca, for example, yields schwarzpay_paymentsca_view and
        // schwarzpay_paymentsca_moreinfo_closebutton. A new screen value needs a branch in each.
        val screenNameTracking = when (fromScreen) {
            ScaFromScreen.EnrollmentSca -> "schwarzpay_sca_view"
            ScaFromScreen.QrSca -> "schwarzpay_paymentsca_view"
            ScaFromScreen.PreAuthSca -> "schwarzpay_preauthsca_view"
        }
        val trackingItemName = when (fromScreen) {
            ScaFromScreen.EnrollmentSca -> "schwarzpay_sca_moreinfo_closebutton"
            ScaFromScreen.QrSca -> "schwarzpay_paymentsca_moreinfo_closebutton"
            ScaFromScreen.PreAuthSca -> "schwarzpay_preauthsca_moreinfo_closebutton"
        }
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to screenNameTracking,
            "itemName" to trackingItemName,
            "contentType" to paymentType.analyticsName(),
            "origin" to customer.originName(),
        )
    }
}
