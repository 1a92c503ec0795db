/*
 * Analytics hooks for card detail: one fires when a card is viewed, one when delete is tapped.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

import eu.solratec.schwarz.payments.domain.model.PaymentType

interface CardDetailTracker {
    fun trackViewItem(paymentType: PaymentType, paymentMethodDetailUI: PaymentMethodDetailUI)

    fun trackDeleteCardTap(paymentType: PaymentType)
}
