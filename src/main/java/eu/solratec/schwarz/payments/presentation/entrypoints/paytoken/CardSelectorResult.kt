/*
 * Outcomes of a card selection: a chosen card, cancellation, a technical failure, or a blocked
 * profile.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.CardModel

sealed interface CardSelectorResult {
    data class Success(val cardModel: CardModel) : CardSelectorResult
    data object Canceled : CardSelectorResult
    data object TechnicalError : CardSelectorResult
    data object ProfileBlocked : CardSelectorResult
}
