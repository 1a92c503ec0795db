/*
 * Declares a suspending check of an OTP string that returns a ValidateOTPResult in a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

import eu.solratec.schwarz.payments.domain.model.ValidateOTPResult

internal interface ValidateOTPUseCase {
    suspend fun validateOtp(otp: String): Result<ValidateOTPResult>
}
