/*
 * Gson-mapped holder for a single non-null url string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetVasUrlDto(
    @SerializedName("url") val url: String
)
