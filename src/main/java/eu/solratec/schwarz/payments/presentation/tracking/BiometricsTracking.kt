/*
 * Reports analytics events for a biometrics screen through the injected tracking function,
 * implementing ScreenTracker. Three of the four overrides go through trackBiometricsButton, which
 * sends a tap_item event with a fixed screen name, where only the item name varies. trackCancel
 * instead sends a view_item event whose item name equals the screen name. Every event carries an
 * origin mapped by originName and a content type from contentTypeOf, and the class keeps no state,
 * so calls may come in any order.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

internal class BiometricsTracking(
    private val trackEventUseCase: LocalRequirements
) : ScreenTracker {

    /**
     * For Card this yields "card", the lowercased enum name; every other type yields "SEPA",
     * matching analyticsName.
     */
    private fun contentTypeOf(paymentType: PaymentType) =
        if (paymentType == PaymentType.Card) paymentType.name.lowercase() else "SEPA"

    /**
     * Shared builder for the button taps. origin is expected to be already mapped, which is why
     * each caller passes customer.originName() rather than the raw customer string.
     */
    private fun trackBiometricsButton(itemName: String, origin: String, paymentType: PaymentType) {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_biometrics_view",
            "itemName" to itemName,
            "origin" to origin,
            "contentType" to contentTypeOf(paymentType),
        )
    }

    override fun trackOpen(customer: String, paymentType: PaymentType) {
        trackBiometricsButton(
            itemName = "schwarzpay_biometrics_negativebutton",
            origin = customer.originName(),
            paymentType = paymentType
        )
    }

    override fun trackClose(customer: String, paymentType: PaymentType) {
        trackBiometricsButton(
            itemName = "schwarzpay_biometrics_skipbutton",
            origin = customer.originName(),
            paymentType = paymentType
        )
    }

    override fun trackSubmit(customer: String, paymentType: PaymentType) {
        trackBiometricsButton(
            itemName = "schwarzpay_biometrics_positivebutton",
            origin = customer.originName(),
            paymentType = paymentType
        )
    }

    /**
     * Unlike the other overrides this records a screen view rather than a tap, so it cannot reuse
     * trackBiometricsButton, which fixes the event name to tap_item.
     */
    override fun trackCancel(customer: String, paymentType: PaymentType) {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_biometrics_view",
            "itemName" to "schwarzpay_biometrics_view",
            "origin" to customer.originName(),
            "contentType" to contentTypeOf(paymentType)
        )
    }

}
