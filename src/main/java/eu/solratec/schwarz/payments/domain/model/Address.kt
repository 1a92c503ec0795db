/*
 * Holds a postal address and checks it before use. isComplete requires a non-blank id, country,
 * city, street, number and postcode, and isValidForCountry combines that with acceptsCountry.
 * equals and hashCode cover every field, including the private fullName. toString renders only a
 * three-line street, city and country block.
 */
package eu.solratec.schwarz.payments.domain.model

class Address(
    val id: String,
    val lastUpdate: String,
    val country: String,
    val city: String,
    val street: String,
    val number: String,
    val door: String,
    val postcode: String,
    private val fullName: String?
) {

    // Only the "de" country code restricts the address to that country; any other code is accepted.
    fun acceptsCountry(countryCode: String): Boolean {
        return if (countryCode.equals("de", ignoreCase = true)) country.equals(countryCode, ignoreCase = true) else true
    }

    /**
     * door, fullName and lastUpdate are not checked, so an address with no door still counts as
     * complete; whitespace-only values count as blank.
     */
    fun isComplete(): Boolean {
        return id.isNotBlank() && country.isNotBlank() && city.isNotBlank() && street.isNotBlank() &&
                number.isNotBlank() && postcode.isNotBlank()
    }

    /**
     * Example: country "DE" with code "de" and all required fields set gives true. Country "AT"
     * with code "de" gives false, while code "at" gives true whatever the country.
     */
    fun isValidForCountry(countryCode: String): Boolean {
        return isComplete() && acceptsCountry(countryCode)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is Address) {
            return false
        } else {
            if (id != other.id) {
                return false
            } else if (lastUpdate != other.lastUpdate) {
                return false
            } else if (country != other.country) {
                return false
            } else if (city != other.city) {
                return false
            } else if (street != other.street) {
                return false
            } else if (number != other.number) {
                return false
            } else if (door != other.door) {
                return false
            } else if (postcode != other.postcode) {
                return false
            } else if (fullName != other.fullName) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        val result = (((((((id.hashCode() * 31 + lastUpdate.hashCode()) * 31 + country.hashCode()) * 31 +
                city.hashCode()) * 31 + street.hashCode()) * 31 + number.hashCode()) * 31 + door.hashCode()) * 31 +
                postcode.hashCode()) * 31
        // A null fullName contributes 0, matching equals, which treats two null names as equal.
        return result + (fullName?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // fullName is left out, so two addresses that differ only in name print the same.
        return "$street $number $door\n$city, $postcode\n$country"
    }
}
