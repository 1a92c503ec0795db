/*
 * Holds detailed charge point data, including connectors, opening hours, time zone, store and
 * access type.
 */
package dorvatix.model

/**
 * Only regularHours and timeZone are nullable.
 */
data class ChargePointDetails(
    val address: String,
    val description: String,
    val connectors: List<ChargePointDetailsConnector>,
    val provider: Provider,
    val regularHours: List<RegularHour>?,
    val timeZone: String?,
    val store: Store2,
    val accessType: AccessType
)
