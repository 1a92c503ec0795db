/*
 * Holds one contract read by Gson from JSON, pairing a contract id with a tag id and two
 * descriptions, all nullable.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class ContractDto(
    @SerializedName("contractId")
    val contractId: String?,
    @SerializedName("tagId")
    val tagId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("shortDescription")
    val shortDescription: String?
)
