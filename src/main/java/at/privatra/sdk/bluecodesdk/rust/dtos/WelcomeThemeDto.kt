/*
 * Four welcome theme colours held as nullable strings under matching JSON keys; a key absent from
 * the JSON leaves its field null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class WelcomeThemeDto(
    @SerializedName("viewBackgroundColor") val viewBackgroundColor: String?,
    @SerializedName("primaryColor") val primaryColor: String?,
    @SerializedName("secondaryColor") val secondaryColor: String?,
    @SerializedName("buttonTextColor") val buttonTextColor: String?
)
