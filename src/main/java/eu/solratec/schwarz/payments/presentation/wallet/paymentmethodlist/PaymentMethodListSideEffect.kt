/*
 * One-off events closing the screen, optionally passing snackbar text back.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

internal sealed interface PaymentMethodListSideEffect {
    data class Close(val snackBarTextInPreviousScreen: String?) :
        PaymentMethodListSideEffect
}
