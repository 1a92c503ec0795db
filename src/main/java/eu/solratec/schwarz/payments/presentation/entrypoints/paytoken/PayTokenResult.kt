/*
 * Outcome of a pay-token request: a success carrying the selected card, or one of three outcomes
 * that carry no data.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

import eu.solratec.schwarz.payments.domain.model.CardModel

sealed interface PayTokenResult {
    data class Success(val cardModel: CardModel) : PayTokenResult

    data object TechnicalError : PayTokenResult
    data object Canceled : PayTokenResult

    data object ProfileBlocked : PayTokenResult
}
