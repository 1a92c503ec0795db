/*
 * Declares the analytics events for the QR SCA screen. Three of the four take the payment type and
 * customer, which the implementation reports as content type and origin.
 */
package eu.solratec.schwarz.payments.presentation.sca.qr

import eu.solratec.schwarz.payments.domain.model.PaymentType

internal interface ScaQrWebViewTracker {
    fun trackViewItem(
        paymentType: PaymentType,
        customer: String,
    )

    fun trackReadMessageView()

    fun trackMoreInfoClick(
        paymentType: PaymentType,
        customer: String,
    )

    fun trackTooltipTap(
        paymentType: PaymentType,
        customer: String,
    )
}
