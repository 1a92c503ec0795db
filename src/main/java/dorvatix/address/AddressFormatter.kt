package dorvatix.address

import dorvatix.model.Address2

/**
 * Writes a billing address as the overview's address row shows it: the name, the street with its
 * number and the city with the country, one line each; empty parts are left out.
 */
class AddressFormatter {
    fun format(address: Address2): String =
        listOf(
            listOfNotNull(address.firstName, address.lastName).joinToString(" "),
            "${address.street} ${address.number}",
            "${address.city}, ${address.country}",
        ).map { it.trim().trim(',').trim() }
            .filter { it.isNotEmpty() }
            .joinToString("\n")
}
