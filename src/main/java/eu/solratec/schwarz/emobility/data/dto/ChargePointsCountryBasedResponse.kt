/*
 * Wraps a JSON response whose chargePoints array Gson decodes into ChargePointDto items; the list
 * itself may be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class ChargePointsCountryBasedResponse(
    @SerializedName("chargePoints") val chargePoints: List<ChargePointDto>?,
)
