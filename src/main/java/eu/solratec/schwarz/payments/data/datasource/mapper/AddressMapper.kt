/*
 * Converts an API address into the domain Address, turning each absent field into an empty string.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper

import eu.solratec.schwarz.payments.data.api.uniqueaccount.AddressResponse
import eu.solratec.schwarz.payments.domain.model.Address

internal open class AddressMapper {

    /**
     * lastUpdate uses the text value first, and otherwise the epoch seconds as a decimal string,
     * so 1200 becomes "1200"; with both absent it is empty.
     */
    open fun toAddress(apiModel: AddressResponse): Address =
        Address(
            id = apiModel.id.orEmpty(),
            lastUpdate = apiModel.lastUpdate ?: apiModel.lastUpdateEpochSeconds?.toString().orEmpty(),
            country = apiModel.country.orEmpty(),
            city = apiModel.city.orEmpty(),
            street = apiModel.street.orEmpty(),
            number = apiModel.number.orEmpty(),
            door = apiModel.door.orEmpty(),
            postcode = apiModel.postcode.orEmpty(),
            fullName = apiModel.fullName.orEmpty()
        )
}
