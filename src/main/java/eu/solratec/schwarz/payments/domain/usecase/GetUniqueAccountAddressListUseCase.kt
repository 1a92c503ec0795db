/*
 * Contract for a suspending fetch of the account's address list, wrapped in a Result.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.domain.model.Address

internal interface GetUniqueAccountAddressListUseCase {
    suspend operator fun invoke(): Result<List<Address>>
}
