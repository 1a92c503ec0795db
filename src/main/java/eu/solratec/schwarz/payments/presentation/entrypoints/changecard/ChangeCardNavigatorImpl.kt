/*
 * Shows the payment-method selector fragment and relays its outcome as a SelectCardResult.
 * showCardSelector forwards to showPaymentMethodSelector, which builds the fragment through
 * PaymentMethodsSelectorFactory. The fragment's callback passes through mapSelectResult, which
 * translates each SelectPaymentMethodResult case one to one.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import androidx.fragment.app.FragmentManager
import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.PaymentMethodsSelectorFactory
import eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector.SelectPaymentMethodResult

class ChangeCardNavigatorImpl: ChangeCardNavigator {

    private fun showPaymentMethodSelector(
        customer: String,
        supportFragmentManager: FragmentManager,
        result: (SelectCardResult) -> Unit
    ) {
        // No card is preselected and the list is loaded by the selector. The fragment is shown under the tag "Selector", and its
        // outcome is translated before it reaches result.
        PaymentMethodsSelectorFactory.createFragment(
            selectedCard = null,
            paymentMethods = null,
            customer = customer,
            result = {
                mapSelectResult(result, it)
            }
        ).show(supportFragmentManager, "Selector")
    }

    /**
     * Success keeps the same CardModel and Canceled becomes SelectCardCancelled. The two profile
     * states keep their names.
     */
    private fun mapSelectResult(
        result: (SelectCardResult) -> Unit,
        selectResult: SelectPaymentMethodResult
    ) {
        when (selectResult) {
            is SelectPaymentMethodResult.Success -> result(
                SelectCardResult.Success(
                    cardModel = selectResult.cardModel
                )
            )
            is SelectPaymentMethodResult.ProfileDeleted -> result(SelectCardResult.ProfileDeleted)
            is SelectPaymentMethodResult.ProfileBlocked -> result(SelectCardResult.ProfileBlocked)
            is SelectPaymentMethodResult.Canceled -> result(SelectCardResult.SelectCardCancelled)
        }
    }

    /**
     * cardList is accepted to satisfy the interface but is not forwarded. The selector always
     * receives null payment methods and no preselected card.
     */
    override fun showCardSelector(
        cardList: List<CardModel>?,
        customer: String,
        supportFragmentManager: FragmentManager,
        result: (SelectCardResult) -> Unit
    ) {
        showPaymentMethodSelector(customer, supportFragmentManager, result)
    }
}
