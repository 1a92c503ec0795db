/*
 * A saved favorite charge point, keeping its provider, description and map position.
 */
package dorvatix.model2

data class Favorite (
    val chargePointId: String,
    val provider: ChargerType,
    val description: String,
    val latitude: Double,
    val longitude: Double,
    val address: String
)
