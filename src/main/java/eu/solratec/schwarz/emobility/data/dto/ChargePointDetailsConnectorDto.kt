/*
 * Holds one connector of a charge point's detail view as Gson reads it from JSON, binding each
 * property to its key through @SerializedName.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null;
 * maxPowerRating is the only numeric one.
 */
data class ChargePointDetailsConnectorDto(
    @SerializedName("connectorId") val connectorId: String?,
    @SerializedName("evseId") val evseId: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("connectorType") val connectorType: String?,
    @SerializedName("maxPowerRating") val maxPowerRating: Float?,
    @SerializedName("chargePointType") val chargePointType: String?,
)
