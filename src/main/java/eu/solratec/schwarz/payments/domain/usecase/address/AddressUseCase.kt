/*
 * Saves an Address2 by passing it straight to the profile data source's saveProfile and returning
 * that call's result unchanged.
 */
package eu.solratec.schwarz.payments.domain.usecase.address

import eu.solratec.schwarz.payments.data.datasource.ProfileDataSource
import eu.solratec.schwarz.payments.domain.model.Address2

internal class AddressUseCase(
    private val dataSource: ProfileDataSource,
) : AddressValidationUseCase {
    override suspend fun execute(address: Address2) =
        dataSource.saveProfile(address)
}
