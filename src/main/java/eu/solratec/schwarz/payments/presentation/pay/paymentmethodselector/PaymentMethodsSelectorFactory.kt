package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

/**
 * Factory for creating a [DialogFragment] that selects a [CardModel] from a list of available
 * [CardModel]'s.
 */
object PaymentMethodsSelectorFactory {

    /**
     * Creates a [DialogFragment] that selects a [CardModel] from a list of available
     * [PaymentMethods.cards].
     *
     * @param selectedCard - selected card, that will be shown as selected in the list
     * @param paymentMethods - list of all available cards
     * @param result - callback with [SelectPaymentMethodResult]
     * @param customer - customer identifier
     */
    fun createFragment(
        selectedCard: CardModel?,
        paymentMethods: PaymentMethods?,
        customer: String,
        result: (SelectPaymentMethodResult) -> Unit
    ): DialogFragment = PaymentMethodSelectorFragment(result)
        .apply {
            // The card and the list are stored as Serializable, so both types must stay
            // Serializable. A null is stored as is and reads back as null. The result callback
            // goes to the constructor, not into the Bundle.
            arguments = Bundle().apply {
                putSerializable("SELECTED_PAYMENT_METHOD", selectedCard)
                putSerializable("PAYMENT_METHODS", paymentMethods)
                putString("arg_customer", customer)
            }
        }
}
