/*
 * Pairs a merchant location id with a lastUpdate Long, both read and written by Gson under their
 * property names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LocalSuggestionRefDto(
    @SerializedName("merchantLocationId")
    val merchantLocationId: String,
    @SerializedName("lastUpdate")
    val lastUpdate: Long
)
