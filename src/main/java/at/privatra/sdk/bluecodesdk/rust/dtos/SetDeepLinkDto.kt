/*
 * Gson-mapped pair of a deep link url and a mini app id, either of which may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetDeepLinkDto(
    @SerializedName("url") val url: String?,
    @SerializedName("miniAppId") val miniAppId: String?
)
