/*
 * Names the two failure kinds the verify-email view is told to show.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail

internal enum class ErrorType {
    SERVER_ERROR,
    CONNECTION_ERROR,
}
