/*
 * Declares a suspending check of a default-payment-method info string, returning its validation
 * result in a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.domain.model.ValidationDefaultPaymentMethodInfoResult

internal interface ValidateDefaultPaymentMethodInfoUseCase {
    suspend fun validateDefaultPaymentMethodInfo(
        defaultPaymentMethodInfo: String
    ): Result<ValidationDefaultPaymentMethodInfoResult>
}
