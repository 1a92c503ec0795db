/*
 * Sends an address update for a token by mapping the domain Address2 into the request DTOs and
 * returning the data source's updateAddress result.
 */
package dorvatix.chargepoints

import eu.solratec.schwarz.emobility.data.dto.AddressRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargelog.EMobilityService2
import dorvatix.model.Address2

internal class UpdateAddressUseCaseImpl(
    chargePointsDataSource: EMobilityRepositoryImpl
) : UpdateAddressUseCase {

    private val chargePointsDataSource: EMobilityService2 = chargePointsDataSource

    override suspend fun updateAddress(tokenId: String?, address: Address2?) = chargePointsDataSource.updateAddress(
        tokenId, UpdateAddressRequest(
            address = address?.let {
                // Only street, number, city and country are copied; door, postcode, taxId and
                // state are always sent as null, and a null address gives a request with a null
                // address.
                AddressRequest(
                    street = it.street,
                    number = it.number,
                    door = null,
                    postcode = null,
                    city = it.city,
                    country = it.country,
                    taxId = null,
                    state = null
                )
            }
        )
    )
}
