/*
 * Declares analytics events for the SCA, read-message and add-card screens. Every event except
 * read-message takes the payment type and customer for labelling.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.webview

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface EnrollmentWebViewTracker {
    fun trackScaView(paymentType: PaymentType, customer: String)
    fun trackReadMessageView()
    fun trackScaMoreInfo(paymentType: PaymentType, customer: String)
    fun trackScaTooltipTap(paymentType: PaymentType, customer: String)
    fun trackAddCardView(paymentType: PaymentType, customer: String)
}
