package eu.solratec.schwarz.payments.presentation.pay.paymentmethodselector

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.PaymentMethods

/**
 * Result for the [DialogFragment] that selects a [CardModel] from available [CardModel]s
 */
sealed interface SelectPaymentMethodResult {

    /**
     * Indicates that a [CardModel] has been successfully selected in the [DialogFragment] and returns it.
     *
     * @property cardModel - selected card  [CardModel]
     * @property paymentMethods - list of all available cards [PaymentMethods]
     */
    data class Success(val cardModel: CardModel, val paymentMethods: PaymentMethods) : SelectPaymentMethodResult

    /**
     * Indicates that the card selection was cancelled and no [CardModel] has been selected.
     */
    data object Canceled : SelectPaymentMethodResult

    /**
     * Indicates that the profile has been deleted
     */
    data object ProfileDeleted : SelectPaymentMethodResult

    /**
     * Indicates that the profile is blocked
     */
    data object ProfileBlocked : SelectPaymentMethodResult
}
