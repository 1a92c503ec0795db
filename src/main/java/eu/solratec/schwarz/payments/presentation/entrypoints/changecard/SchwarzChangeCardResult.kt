/*
 * Lists the final outcomes of a change-card flow. Success carries the payment token and the chosen
 * card, and the other cases are fieldless objects for errors, cancel and profile states.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard

import eu.solratec.schwarz.payments.presentation.entrypoints.paytoken.SchwarzPaymentCard

sealed interface SchwarzChangeCardResult {

    data class Success(
        val paymentToken: String,
        val card: SchwarzPaymentCard
    ) : SchwarzChangeCardResult

    data object ChangeCardTechnicalError : SchwarzChangeCardResult

    data object ChangeCardConnectionError : SchwarzChangeCardResult

    data object ChangeCardCancelled : SchwarzChangeCardResult

    data object ProfileDeleted : SchwarzChangeCardResult

    data object ProfileBlocked : SchwarzChangeCardResult
}
