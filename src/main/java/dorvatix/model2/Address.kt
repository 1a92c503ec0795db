package dorvatix.model2

/**
 * Data class to represent an address
 *
 * @property street Street of the address
 * @property number Number of the address
 * @property city City of the address
 * @property countryCode Country code of the address
 */
data class Address(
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
	val state: String?,
)
