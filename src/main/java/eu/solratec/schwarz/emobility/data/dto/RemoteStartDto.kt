/*
 * Gson-mapped holder of a single transactionId string, which may be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class RemoteStartDto(

    @SerializedName("transactionId")
    val transactionId: String?

)
