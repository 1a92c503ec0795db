/*
 * Models how a payment method selector can end: three terminal states with no data, plus Success,
 * which carries the card model and payment methods.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

internal sealed interface PaymentMethodSelectorState {

    public data object Canceled : PaymentMethodSelectorState
    public data object ProfileBlocked : PaymentMethodSelectorState
    public data object ProfileDeleted : PaymentMethodSelectorState
    public data class Success(
        val cardModel: CardModel,
        val paymentMethods: PaymentMethods,
    ) : PaymentMethodSelectorState
}
