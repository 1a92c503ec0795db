/*
 * Describes one charge point in a list response, decoded by Gson with each JSON key named in
 * @SerializedName.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, including latitude, longitude and the connectors list.
 */
data class ChargePointDto(
    @SerializedName("chargePointId") val chargePointId: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("connectors") val connectors: List<ChargePointConnectorDto>?,
    @SerializedName("publicName") val publicName: String?,
    @SerializedName("address") val address: String?,
)
