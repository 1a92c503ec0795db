/*
 * Contract for a suspending PIN check that returns the PIN status in a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.PinStatus

internal interface ValidatePinUseCase {
    suspend operator fun invoke(pin: String): Result<PinStatus>
}
