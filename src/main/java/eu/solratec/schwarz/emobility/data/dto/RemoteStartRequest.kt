/*
 * Gson-mapped request body whose JSON keys, set by each SerializedName, match the Kotlin property
 * names one for one.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class RemoteStartRequest(
    @SerializedName("connectorId") val connectorId: String,
    @SerializedName("cardTagId") val cardTagId: String,
    @SerializedName("chargePointId") val chargePointId: String,
    @SerializedName("rateShortDescription") val rateShortDescription: String,
    @SerializedName("rateDescription") val rateDescription: String,
    @SerializedName("preAuthId") val preAuthId: String?,
    @SerializedName("preAuthReferenceId") val preAuthReferenceId: String?,
    @SerializedName("pdfText") val pdfText: String?,
    @SerializedName("promotionId") val promotionId: String?
)
