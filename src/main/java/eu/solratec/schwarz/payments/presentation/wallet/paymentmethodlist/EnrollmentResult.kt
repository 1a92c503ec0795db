/*
 * Names the three ways an enrollment can end, as singleton objects so a when over them can be
 * exhaustive.
 */
package eu.solratec.schwarz.payments.presentation.wallet.paymentmethodlist

internal sealed interface EnrollmentResult {
    data object Success : EnrollmentResult

    data object ProfileErrorCloseScreen : EnrollmentResult

    data object Canceled : EnrollmentResult
}
