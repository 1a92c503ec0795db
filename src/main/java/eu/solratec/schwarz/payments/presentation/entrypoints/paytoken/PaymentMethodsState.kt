/*
 * A closed set of outcomes that the pay-token flow branches on: a usable IBAN or card, a card list
 * that still needs a choice or a replacement, no cards at all, or a failure split by cause.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.CardModel
import eu.solratec.schwarz.payments.domain.model.SepaIban

/**
 * What the pay-token flow found among the customer's payment methods
 * (GetPaymentMethodsPayTokenUseCase.loadPaymentMethodsState).
 */
internal sealed interface PaymentMethodsState {

    data class SuccessSepa(val iban: SepaIban) : PaymentMethodsState

    data class SuccessCard(val card: CardModel) : PaymentMethodsState

    /**
     * Keeps the card list, unlike the two error objects, which carry no data.
     */
    data class NoDefaultCard(val cards: List<CardModel>) : PaymentMethodsState

    data class ExpiredCard(val cards: List<CardModel>) : PaymentMethodsState

    data object EmptyCards : PaymentMethodsState

    data object ConnectionError : PaymentMethodsState

    data object TechnicalError : PaymentMethodsState
}
