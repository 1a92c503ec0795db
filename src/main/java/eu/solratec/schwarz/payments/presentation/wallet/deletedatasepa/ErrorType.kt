/*
 * Kinds of failure the delete presenter passes to its view's showError.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa

internal enum class ErrorType {
    SERVER_ERROR,
    CONNECTION_ERROR,
}
