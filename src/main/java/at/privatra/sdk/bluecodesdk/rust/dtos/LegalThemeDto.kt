/*
 * Holds four optional color strings for a legal theme, each read and written by Gson under the
 * same name as its property.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LegalThemeDto(
    @SerializedName("viewBackgroundColor")
    val viewBackgroundColor: String?,
    @SerializedName("primaryColor")
    val primaryColor: String?,
    @SerializedName("secondaryColor")
    val secondaryColor: String?,
    @SerializedName("buttonTextColor")
    val buttonTextColor: String?
)
