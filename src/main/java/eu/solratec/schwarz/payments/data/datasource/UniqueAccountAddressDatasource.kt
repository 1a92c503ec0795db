/*
 * Declares reading the user's saved addresses, either all at once or one by id.
 */
package eu.solratec.schwarz.payments.data.datasource

import eu.solratec.schwarz.payments.domain.model.Address

interface UniqueAccountAddressDatasource {
    suspend fun getAddresses(): Result<List<Address>>
    suspend fun getAddress(addressId: String): Result<Address>
}
