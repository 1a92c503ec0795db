/*
 * Sends an address by delegating straight to the profile network data source's updateAddress and
 * returning its Result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase.address

import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource
import eu.solratec.schwarz.payments.domain.model.Address

internal class SendAddressUseCaseImpl(
    private val dataSource: ProfileNetworkDataSource,
) : SendAddressUseCase {
    override suspend fun sendAddress(address: Address): Result<Unit> {
        return dataSource.updateAddress(address)
    }
}
