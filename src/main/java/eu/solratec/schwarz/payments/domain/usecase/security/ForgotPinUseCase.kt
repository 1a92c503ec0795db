/*
 * Declares a suspending PIN reset from a new PIN and an OTP token.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

internal interface ForgotPinUseCase {
    suspend fun forgotPin(newPin: String, otpToken: String): Result<Any>
}
