/*
 * Converts an address API response into the domain Address2, replacing every missing field with an
 * empty string so the domain object holds no nulls.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.uniqueaccount.AddressResponse
import eu.solratec.schwarz.payments.domain.model.Address2

open class AddressResponseMapper {
    open operator fun invoke(apiModel: AddressResponse): Address2 {
        return Address2(
            id = apiModel.id.orEmpty(),
            lastUpdate = apiModel.lastUpdate ?: apiModel.lastUpdateEpochSeconds?.toString().orEmpty(),
            country = apiModel.country.orEmpty(),
            city = apiModel.city.orEmpty(),
            street = apiModel.street.orEmpty(),
            number = apiModel.number.orEmpty(),
            door = apiModel.door.orEmpty(),
            postcode = apiModel.postcode.orEmpty(),
            fullName = apiModel.fullName.orEmpty(),
        )
    }
}
