/*
 * Gson-mapped favourite record holding a chargePointId, provider, description, coordinates and
 * address, with every field nullable when the JSON leaves it out.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are separate nullable Doubles, so check both before using them as a
 * position.
 */
data class FavoriteDto(
    // Station Id
    @SerializedName("chargePointId")
    val chargePointId: String?,

    @SerializedName("provider")
    val provider: String?,

    @SerializedName("description")
    val description: String?,

    // Latitude
    @SerializedName("latitude")
    val latitude: Double?,

    // Longitude
    @SerializedName("longitude")
    val longitude: Double?,

    @SerializedName("address")
    val address: String?
)
