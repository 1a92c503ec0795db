/*
 * Suspending contract that sends an Address and reports the outcome as a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase.address

import eu.solratec.schwarz.payments.domain.model.Address

interface SendAddressUseCase {
    suspend fun sendAddress(address: Address): Result<Unit>
}
