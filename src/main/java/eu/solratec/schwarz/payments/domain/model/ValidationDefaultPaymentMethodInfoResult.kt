/*
 * Pairs a validation status with the number of remaining attempts, stored as an Int.
 */
package eu.solratec.schwarz.payments.domain.model

data class ValidationDefaultPaymentMethodInfoResult(
    val status: ValidationDefaultPaymentMethodInfoStatus,
    val remainingAttempts: Int
)
