/*
 * Declares tracking for the PIN verification screen and its biometrics prompts, which carry no
 * data or one flag, and for two passcode creation views, which take customer and payment type.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface PinTracker {
    fun trackBiometricsPopupCloseTap()
    fun trackConfigureBiometricsTap()
    fun trackPinVerificationView(biometricsActive: Boolean)
    fun trackUseBiometricsTap()
    fun trackPasscodeCreation1View(customer: String, paymentType: PaymentType)
    fun trackPasscodeCreation2View(customer: String, paymentType: PaymentType)
}
