/*
 * Lists the outcomes of the card selector step. Success holds the chosen CardModel, and the rest
 * are fieldless objects.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import eu.solratec.schwarz.payments.domain.model.CardModel

sealed interface SelectCardResult {
    data object SelectCardCancelled : SelectCardResult
    data class Success(val cardModel: CardModel) : SelectCardResult
    data object ProfileDeleted : SelectCardResult
    data object ProfileBlocked : SelectCardResult
}
