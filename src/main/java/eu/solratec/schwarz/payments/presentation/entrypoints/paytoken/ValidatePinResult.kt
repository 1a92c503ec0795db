/*
 * Closed set of PIN-validation outcomes returned by validatePin: one Success object and six
 * data-free failure or cancel objects, so callers can match exhaustively.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken

sealed interface ValidatePinResult {
    data object Success : ValidatePinResult
    data object ConnectionError : ValidatePinResult
    data object ProfileDeleted : ValidatePinResult
    data object ProfileBlocked : ValidatePinResult
    data object TechnicalError : ValidatePinResult
    data object Canceled : ValidatePinResult
    data object ProfileNotFoundError : ValidatePinResult
}
