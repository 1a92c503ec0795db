/*
 * Converts a billing address DTO into BillingAddress. The country code comes from the caller
 * rather than the DTO, and the manager URL is passed through as the deep link.
 */
package dorvatix.mapper

import eu.solratec.schwarz.emobility.data.dto.BillingAddressDto
import dorvatix.model2.Address2
import dorvatix.model2.BillingAddress

internal object BillingAddressMapper {
    fun toBillingAddress(dto: BillingAddressDto, countryCode: String) = BillingAddress(
        address = dto.address?.run {
            // A missing id, street, number or city makes the whole address null instead of
            // throwing, so a partial address is never built.
            if (id == null || street == null || number == null || city == null) return@run null
            Address2(
                street = street,
                houseNumber = number,
                city = city,
                countryCode = countryCode,
                id = id,
                firstName = firstName,
                lastName = lastName,
            )
        },
        addressManagerDeepLink = dto.addressManagerUrl,
    )
}
