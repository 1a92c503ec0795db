/*
 * Filter settings whose defaults are no connector types, null current and status, and Kw0.
 */
package dorvatix.model2

data class UserFilters(
	val connectorTypes: List<String> = emptyList(),
	val current: ChargePointProvider? = null,
	val minimumPower: MaxDistance = MaxDistance.Kw0,
	val status: AvailabilityStatus? = null,
)
