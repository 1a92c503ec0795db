/*
 * Outcome of PIN creation: either completed or canceled.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

sealed interface CreatePinResult {
    data object Success : CreatePinResult
    data object Canceled : CreatePinResult
}
