/*
 * Gson-mapped reply listing charge log ids; the list itself may be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class PostPendingChargesResponse(
    @SerializedName("chargeLogsId")
    val chargeLogsId: List<String>?,
)
