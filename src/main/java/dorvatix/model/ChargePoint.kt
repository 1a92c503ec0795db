/*
 * Holds one charge point's location, connectors, provider, overall availability and display texts.
 */
package dorvatix.model

/**
 * isFavorite is the only mutable field, and it still counts in equals and hashCode.
 */
data class ChargePoint(
    val chargePointId: String,
    val latitude: Double,
    val longitude: Double,
    val connectors: List<ChargePointConnector>,
    val provider: Provider,
    val globalStatus: ChargePointAvailability,
    val publicName: String,
    val address: String,
    var isFavorite: Boolean = false,
)
