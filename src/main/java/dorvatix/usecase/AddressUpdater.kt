/*
 * Maps an optional billing address onto the remote address-update request and returns the data
 * source's result unchanged.
 */
package dorvatix.usecase

import eu.solratec.schwarz.emobility.data.dto.AddressRequest
import eu.solratec.schwarz.emobility.data.dto.UpdateAddressRequest
import dorvatix.chargelog.EMobilityService2
import dorvatix.model2.Address2

class AddressUpdater(
    private val chargePointsDataSource: EMobilityService2,
) : UploadService {

    override suspend fun upload(userUid: String, billingAddress: Address2?): Result<Any> {
        // A null address gives a null wallboxOwner, and the update request is still sent with that
        // null value.
        val billingAddressRequest = billingAddress?.run {
            AddressRequest(
                street = street,
                number = number,
                door = door,
                postcode = postcode,
                city = city,
                countryCode = countryCode,
                taxId = taxId,
                state = state,
            )
        }
        return chargePointsDataSource.updateAddress(
            userUid = userUid,
            body = UpdateAddressRequest(wallboxOwner = billingAddressRequest),
        )
    }
}
