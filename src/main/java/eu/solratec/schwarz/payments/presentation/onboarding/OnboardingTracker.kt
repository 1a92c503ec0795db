/*
 * Tracking hooks for the onboarding screen; each one receives the payment type and customer the
 * screen was opened with.
 */
package eu.solratec.schwarz.payments.presentation.onboarding

import eu.solratec.schwarz.payments.domain.model.PaymentType

interface OnboardingTracker {
    fun trackScreenView(paymentType: PaymentType, customer: String)
    fun trackViewItem(paymentType: PaymentType, customer: String)
    fun trackNextClick(paymentType: PaymentType, customer: String)
    fun trackCloseClick(paymentType: PaymentType, customer: String)
}
