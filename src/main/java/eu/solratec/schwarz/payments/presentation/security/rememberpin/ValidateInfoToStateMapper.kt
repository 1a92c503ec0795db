/*
 * Turns a validation result into the next screen state. An Invalid result gets a
 * payment-type-specific error text, and a Valid result becomes Success. Deleted and blocked
 * statuses throw, so callers must handle them before calling.
 */
package eu.solratec.schwarz.payments.presentation.security.rememberpin

import eu.solratec.schwarz.payments.domain.model.PaymentType
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoResult
import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoStatus
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider

internal class ValidateInfoToStateMapper(
    private val literals: InternalSchwarzPayLiteralsProvider
) {

    /**
     * All fields except errorMessage and screenState are copied unchanged from currentState.
     */
    fun mapResultToState(
        currentState: RememberPinState,
        result: ValidationDefaultPaymentMethodInfoResult
    ): RememberPinState =
        when (result.status) {
            // error() throws IllegalStateException, and the presenter never passes these two
            // statuses in.
            ValidationDefaultPaymentMethodInfoStatus.ProfileDeleted -> error("profile deleted cannot generate an State")
            ValidationDefaultPaymentMethodInfoStatus.ProfileBlocked -> error("profile blocked cannot generate an State")
            ValidationDefaultPaymentMethodInfoStatus.Invalid -> {
                // The literal key depends on the payment type, and the remaining attempt count is
                // passed as the argument to the literal.
                val errorMessage = when (currentState.paymentType) {
                    PaymentType.Card -> literals.get(
                        "schwarzpay_expirationdate_errortext",
                        result.remainingAttempts
                    )
                    PaymentType.Iban -> literals.get(
                        "schwarzpay_bankdigits_errortext",
                        result.remainingAttempts
                    )
                }
                // For example, a Card with 2 remaining attempts gets the expiration-date error
                // text built with 2, and screenState becomes Error.
                currentState.copy(
                    errorMessage = errorMessage,
                    screenState = ScreenState.Error
                )
            }
            ValidationDefaultPaymentMethodInfoStatus.Valid -> currentState.copy(screenState = ScreenState.Success)
        }
}
