/*
 * Gson-mapped settings view theme holding one optional background colour string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsViewThemeDto(
    @SerializedName("viewBackgroundColor")
    val viewBackgroundColor: String?,
)
