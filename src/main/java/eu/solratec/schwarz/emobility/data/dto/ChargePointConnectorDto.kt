/*
 * Describes one connector of a charge point as read by Gson; each annotation binds a property to
 * its JSON key, and every field may be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class ChargePointConnectorDto(
    @SerializedName("connectorId") val connectorId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("evseId") val evseId: String?,
    @SerializedName("chargePointType") val chargePointType: String?,
    @SerializedName("maxPowerRating") val maxPowerRating: Float?,
    @SerializedName("chargingModeType") val chargingModeType: String?,
)
