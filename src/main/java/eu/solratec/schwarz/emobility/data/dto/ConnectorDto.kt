/*
 * Holds one connector read by Gson from JSON, each property bound to the same-named key.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with no defaults, so a key missing from the JSON leaves its property
 * null.
 */
data class ConnectorDto(
    @SerializedName("chargePointId")
    val chargePointId: String?,
    @SerializedName("connectorId")
    val connectorId: String?,
    @SerializedName("evseId")
    val evseId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("connectorType")
    val connectorType: String?,
    @SerializedName("maxPowerRating")
    val maxPowerRating: Float?,
    @SerializedName("chargePointType")
    val chargePointType: String?,
    @SerializedName("accessType")
    val accessType: String?
)
