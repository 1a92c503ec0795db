/*
 * Gson-mapped reply whose acceptance status arrives as a nullable string, not a boolean.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class GetAcceptanceResponse(
    @SerializedName("areAcceptancesAccepted")
    val areAcceptancesAccepted: String?,
)
