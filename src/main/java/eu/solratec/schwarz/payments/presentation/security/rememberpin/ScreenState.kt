/*
 * Phases of the remember-pin screen, stored in RememberPinState.screenState.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

internal enum class ScreenState {
    FirstLoading,
    RequestHint,
    NoHint,
    Error,
    Success,
    Processing
}
