/*
 * Holds one address; only the country code is required, and every other field may be null.
 */
package dorvatix.model

internal data class Address(
    val street: String?,
    val number: String?,
    val city: String?,
    val countryCode: String,
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val door: String?,
    val postcode: String?,
    val taxId: String?,
    val state: String?
)
