/*
 * Wraps the chargeLogs array; a missing key leaves the list null, not empty.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class ChargeLogHistoryResponse(
    @SerializedName("chargeLogs")
    val chargeLogs: List<ChargeLogHistoryItemResponse>?,
)
