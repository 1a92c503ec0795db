/*
 * Gson request body holding one string under the JSON key transaction.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class RemoteStopRequest(
    @SerializedName("transaction") val transaction: String
)
