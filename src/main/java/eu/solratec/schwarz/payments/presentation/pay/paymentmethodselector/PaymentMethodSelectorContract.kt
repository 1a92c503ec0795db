/*
 * Defines the two-sided contract for a payment method selector: the presenter takes load, select
 * and reload requests keyed by customer, and the view receives card lists, a selection result,
 * errors and a loading state.
 */
package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.domain.model.CardModel

interface PaymentMethodSelectorContract {

    interface Presenter {
        fun loadPaymentMethods(customer: String)

        fun selectCard(
            customer: String,
            selectedCard: CardModel,
        )

        /**
         * The flag defaults to false, so callers may omit it.
         */
        fun reloadPaymentMethods(hasNewCardBeenAdded: Boolean = false)
    }

    interface View {
        fun showPaymentMethods(
            cardList: List<CardModel>?,
            paymentMethodSelected: CardModel?,
        )

        fun onPaymentMethodResult(result: SelectPaymentMethodResult)

        fun showError(
            errorMessage: String?,
            errorAction: String?,
        )

        fun showLoading()
    }
}
