/*
 * Module-internal card-picking outcome; unlike ChangeCardResult, its success holds a domain
 * CardModel rather than a token, and it has no error cases.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import eu.solratec.schwarz.payments.domain.model.CardModel

internal sealed interface ChangeCardSelection {
    data class Success(val cardModel: CardModel) : ChangeCardSelection
    data object SelectCardCancelled : ChangeCardSelection
    data object ProfileDeleted : ChangeCardSelection
    data object ProfileBlocked : ChangeCardSelection
}
