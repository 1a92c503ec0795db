/*
 * Sends analytics events for the card detail screen by calling the injected LocalRequirements like
 * a function, with an event name followed by key-value pairs. Although the class implements a
 * navigator, neither method navigates: showDetail records a view and showSummary records a tap,
 * and both tag the same product and screen names.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements
import eu.solratec.schwarz.payments.presentation.tracking.cardStatus
import eu.solratec.schwarz.payments.presentation.tracking.analyticsName

class DetailTrackerImpl(
    private val trackEventUseCase: LocalRequirements,
) : CardDetailNavigator {
    /**
     * Records view_item, taking the state from cardStatus with the card's expired and
     * about-to-expire flags, and the contentType from the payment type's analytics name.
     */
    override fun showDetail(paymentType: PaymentType, paymentMethodDetailUI: PaymentMethodDetailUI) {
        trackEventUseCase(
            "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_carddetail_view",
            "itemName" to "schwarzpay_carddetail_view",
            "state" to cardStatus(paymentMethodDetailUI.isExpired, paymentMethodDetailUI.isAboutToExpire),
            "contentType" to paymentType.analyticsName(),
        )
    }

    override fun showSummary(paymentType: PaymentType) {
        // Este evento corresponde al botón de borrar la tarjeta.
        trackEventUseCase(
            "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_carddetail_view",
            "itemName" to "schwarzpay_carddetail_deletecardbutton",
            "contentType" to paymentType.analyticsName(),
        )
    }
}
