/*
 * Holds one geographic point of a suggested merchant, with its Gson keys fixed by SerializedName.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Identifier and coordinates are required, while the deletion flag and update time are nullable.
 */
data class AiMerchantSuggestionLocationDto(
    @SerializedName("merchantLocationId")
    val merchantLocationId: String,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("isDeleted")
    val isDeleted: Boolean?,
    @SerializedName("updatedAt")
    val updatedAt: Long?,
)
