/*
 * Lists every input the list presenter accepts: the first view creation, adding a method, reloads
 * with or without a snack bar message, and retries after each kind of error.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

sealed interface PaymentMethodListAction {
    data object OnViewCreated : PaymentMethodListAction
    data object AddPaymentMethod : PaymentMethodListAction
    data class LoadDataAndShowSnackBar(val message: String) : PaymentMethodListAction
    data object Reload : PaymentMethodListAction
    data object OnRetryConnectionError : PaymentMethodListAction
    data object OnRetryTechnicalError : PaymentMethodListAction
}
