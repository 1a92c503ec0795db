/*
 * Declares the biometrics screen events; each takes the host customer string, which is mapped to
 * an origin label, and the payment type being set up.
 */
package eu.solratec.schwarz.payments.presentation.tracking

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface BiometricTracker {
    fun trackBiometricsNegativeTap(customer: String, paymentType: PaymentType)
    fun trackBiometricsSkipTap(customer: String, paymentType: PaymentType)
    fun trackBiometricsPositiveTap(customer: String, paymentType: PaymentType)
    fun trackBiometricsView(customer: String, paymentType: PaymentType)
}
