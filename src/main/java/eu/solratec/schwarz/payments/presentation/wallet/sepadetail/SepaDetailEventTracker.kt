/*
 * Declares analytics calls for SEPA payment-method taps, delete taps and IBAN detail views.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

import eu.solratec.schwarz.payments.domain.model.PaymentType

interface SepaDetailEventTracker {
  fun trackPaymentMethodTap(paymentType: PaymentType, itemsQuantity: Int)
  fun trackDeleteCardTap()
  fun trackIbanDetailView(isPending: Boolean, isBlocked: Boolean)
}
