/*
 * Holds a favorite charge point's id, provider, description, coordinates and address.
 */
package dorvatix.model

data class Favorite(
    val chargePointId: String,
    val provider: Provider,
    val description: String,
    val latitude: Double,
    val longitude: Double,
    val address: String,
)
