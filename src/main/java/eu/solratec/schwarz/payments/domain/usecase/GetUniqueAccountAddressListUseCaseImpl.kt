/*
 * Returns the address list by delegating to the address datasource with no filtering or mapping,
 * so its Result passes through as is.
 */
package eu.solratec.schwarz.payments.domain.usecase

import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasource
import eu.solratec.schwarz.payments.domain.model.Address

internal class GetUniqueAccountAddressListUseCaseImpl(
    private val datasource: UniqueAccountAddressDatasource,
) : GetUniqueAccountAddressListUseCase {

    override suspend operator fun invoke(): Result<List<Address>> =
        datasource.getAddresses()
}
