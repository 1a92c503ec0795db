/*
 * Records analytics for a PIN verification screen and two passcode creation screens, implementing
 * PaymentTracking through the injected tracking function. The tap overrides send fixed item names
 * for buttons on the verification screen. trackVisibility goes through trackPinVerificationView,
 * which builds a view_item event whose item name equals the screen name, with an optional
 * contentType. The two passcode overrides send view_item events that also carry the mapped origin
 * and the payment type's analyticsName. No state is kept.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.internalrequirements.LocalRequirements

internal class PinVerificationTracking(
    private val trackEventUseCase: LocalRequirements
) : PaymentTracking {

    /**
     * A null contentType stays null through let and is dropped by listOfNotNull, so the key is
     * left out rather than sent empty.
     */
    private fun trackPinVerificationView(screenName: String, contentType: String? = null) = trackEventUseCase(
        eventName = "view_item",
        *listOfNotNull(
            "productName" to "lidlpay",
            "screenName" to screenName,
            "itemName" to screenName,
            contentType?.let { "contentType" to it },
        ).toTypedArray()
    )

    /**
     * Reports a close-button tap on a biometrics popup under the verification screen's name.
     */
    override fun trackStart() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_pinverification_view",
            "itemName" to "lidlpay_biometricspopup_closebutton",
        )
    }

    override fun trackStop() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_pinverification_view",
            "itemName" to "lidlpay_pinverification_configurebiometricsbutton",
        )
    }

    /**
     * The screen name is the same in both cases; configureBiometrics decides only whether
     * contentType configureBiometrics is attached.
     */
    override fun trackVisibility(configureBiometrics: Boolean) {
        if (configureBiometrics) {
            trackPinVerificationView("lidlpay_pinverification_view", "configureBiometrics")
        } else {
            trackPinVerificationView("lidlpay_pinverification_view")
        }
    }

    override fun trackRefresh() {
        trackEventUseCase(
            eventName = "tap_item",
            "productName" to "lidlpay",
            "screenName" to "lidlpay_pinverification_view",
            "itemName" to "lidlpay_pinverification_usebiometricsbutton",
        )
    }

    /**
     * Passcode creation screens 1 and 2 differ only in screen and item names; contentType is
     * "card" or "SEPA" from analyticsName.
     */
    override fun trackEvent(customer: String, paymentType: PaymentType) {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_passcodecreation1_view",
            "itemName" to "schwarzpay_passcodecreation1_view",
            "origin" to customer.originName(),
            "contentType" to paymentType.analyticsName(),
        )
    }

    override fun trackEventWithValue(customer: String, paymentType: PaymentType) {
        trackEventUseCase(
            eventName = "view_item",
            "productName" to "schwarzpay",
            "screenName" to "schwarzpay_passcodecreation2_view",
            "itemName" to "schwarzpay_passcodecreation2_view",
            "origin" to customer.originName(),
            "contentType" to paymentType.analyticsName(),
        )
    }
}
