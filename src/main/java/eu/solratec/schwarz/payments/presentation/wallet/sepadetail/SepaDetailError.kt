/*
 * Lists the two error kinds accepted by the view's showError.
 */
package eu.solratec.schwarz.payments.presentation.wallet.sepadetail

internal enum class SepaDetailError {
    CONNECTION_ERROR,
    SERVER_ERROR
}
