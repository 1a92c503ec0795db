/*
 * Declares a suspending PIN creation whose outcome comes back as a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.security

public interface CreatePinUseCase {
    public suspend fun createPin(pin: String): Result<Any>
}
