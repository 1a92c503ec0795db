/*
 * Sealed set of change-card outcomes, so a when covering all six cases needs no else branch.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.SchwarzPaymentCard

sealed interface ChangeCardResult {
    /**
     * Only this case carries data, the token and the card together.
     */
    data class Success(val paymentToken: String, val card: SchwarzPaymentCard) : ChangeCardResult
    data object ChangeCardCancelled : ChangeCardResult
    data object ProfileDeleted : ChangeCardResult
    data object ProfileBlocked : ChangeCardResult
    data object ChangeCardConnectionError : ChangeCardResult
    data object ChangeCardTechnicalError : ChangeCardResult
}
