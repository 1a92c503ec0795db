/*
 * Models what the payment method list screen can show: loading, a connection or technical error,
 * or the loaded list with an optional main method, secondary methods and nullable snackbar text.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

internal sealed interface PaymentMethodListState {
    data object Loading : PaymentMethodListState
    data object ConnectionError : PaymentMethodListState
    data object TechnicalError : PaymentMethodListState
    data class PaymentMethodList(
        val snackBarMessage: String?,
        val mainPaymentMethod: PaymentMethodItemUI?,
        val secondaryPaymentMethods: List<PaymentMethodItemUI>,
    ) : PaymentMethodListState
}
