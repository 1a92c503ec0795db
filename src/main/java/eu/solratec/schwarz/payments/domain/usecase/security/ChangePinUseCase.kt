/*
 * Declares a suspending PIN change whose outcome comes back as a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

internal interface ChangePinUseCase {
    suspend fun changePin(newPin: String): Result<Any>
}
