/*
 * Declares a suspending OTP request whose outcome comes back as a Result of Any.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

internal interface RequestOTPUseCase {
    suspend fun requestOtp(): Result<Any>
}
