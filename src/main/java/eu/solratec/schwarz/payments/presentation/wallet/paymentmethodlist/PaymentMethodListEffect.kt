/*
 * One-off screen effects; Close carries optional snack bar text for the previous screen.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

internal sealed interface PaymentMethodListEffect {
    data class Close(val snackBarTextInPreviousScreen: String?) : PaymentMethodListEffect
}
