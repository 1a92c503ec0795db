package dorvatix.model2

/**
 * A located charge point with its connectors; isFavorite is mutable yet still counts in the
 * generated equals and hashCode.
 */
data class ChargePoint (
    val chargePointId: String,
    val latitude: Double,
    val longitude: Double,
    val connectors: MutableList<ChargePointConnector>,
    val provider: ChargerType,
    val globalStatus: ChargePointStatus,
    val publicName: String,
    val address: String,
    var isFavorite: Boolean = false
)
