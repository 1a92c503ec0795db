/*
 * Detailed view of a charge point: address, connectors, store and access type, with opening hours
 * and time zone optional.
 */
package dorvatix.model2

data class ChargePointDetails(
    val address: String,
    val description: String,
    val connectors: List<ChargePointDetailsConnector>,
    val provider: ChargerType,
    val regularHours: List<OpeningHours>?,
    val timeZone: String?,
    val store: Store2,
    val accessType: AccessType
)
