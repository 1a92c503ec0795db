/*
 * Converts a billing address DTO into the domain BillingAddress, with the country supplied by the
 * caller rather than read from the DTO.
 */
package dorvatix.mapping

import eu.solratec.schwarz.emobility.data.dto.BillingAddressDto
import dorvatix.model.Address2
import dorvatix.model.BillingAddress

internal fun BillingAddressDto.toBillingAddress(
    countryCode: String
) = BillingAddress(
    address = address
        ?.takeIf {
            (it.id != null) && (it.street != null) && (it.number != null) && (it.city != null)
        }
        ?.let {
            Address2(
                id = it.id!!,
                street = it.street!!,
                number = it.number!!,
                city = it.city!!,
                country = countryCode,
                firstName = it.firstName,
                lastName = it.lastName,
            )
        },
    addressManagerUrl = addressManagerUrl,
)
