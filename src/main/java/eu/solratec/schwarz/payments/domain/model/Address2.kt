package eu.solratec.schwarz.payments.domain.model

/**
 * Represents a physical address with detailed location information.
 *
 * This data class is used to store address details such as country, city, street, and postal code.
 * It provides utility methods for validation and formatting.
 *
 * @property id Unique identifier for the address
 * @property lastUpdate Last update timestamp for the address
 * @property country Country name where the address is located
 * @property city City name where the address is located
 * @property street Street name of the address
 * @property number Street number of the address
 * @property door Door or apartment number
 * @property postcode Postal code of the address
 * @property additionalInfo Additional information about the address (nullable)
 */
data class Address2(
    val id: String,
    val lastUpdate: String,
    val country: String,
    val city: String,
    val street: String,
    val number: String,
    val door: String,
    val postcode: String,
    val additionalInfo: String?
) {
    /**
     * Checks if the address country matches the given country prefix (case-insensitive).
     *
     * @param countryPrefix The country code prefix to check against
     * @return `true` if the address matches the country prefix, `false` otherwise
     */
    fun matchesCountry(countryPrefix: String): Boolean {
        // Only a prefix starting with "de" imposes a check; any other prefix, including an empty
        // one, always matches regardless of the stored country.
        return if (countryPrefix.startsWith("de", ignoreCase = true)) {
            // For "de" the address country has to match the given prefix
            country.startsWith(countryPrefix, ignoreCase = true)
        } else {
            // No country requirement, assume it matches
            true
        }
    }

    /**
     * Validates the completeness of the address.
     *
     * @return `true` if all required fields are populated, `false` otherwise
     */
    fun isComplete(): Boolean {
        // Door and additionalInfo are deliberately not required; a blank lastUpdate also does not
        // make the address incomplete.
        return id.isNotBlank() &&
                country.isNotBlank() &&
                city.isNotBlank() &&
                street.isNotBlank() &&
                number.isNotBlank() &&
                postcode.isNotBlank()
    }

    /**
     * Validates if the address is complete and matches the given country prefix.
     *
     * @param countryPrefix The country code prefix to check against
     * @return `true` if the address is complete and matches the country prefix, `false` otherwise
     */
    fun isValidFor(countryPrefix: String): Boolean {
        // Completeness is checked first, so an incomplete address fails even when the country
        // would match.
        return isComplete() && matchesCountry(countryPrefix)
    }

    /**
     * Formats the address into a human-readable string.
     *
     * @return A string representation of the address
     */
    override fun toString(): String {
        // A blank door still leaves its separating space, e.g. "Main 5 \nBerlin, 10115\nGermany".
        return "$street $number $door\n$city, $postcode\n$country"
    }
}
