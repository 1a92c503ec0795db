/*
 * Snackbar text paired with a flag that marks the message as a success.
 */
package eu.solratec.schwarz.payments.presentation.wallet.carddetail

data class SnackBarData(
    val snackBarMessage: String,
    val isSuccess: Boolean
)
