/*
 * Gson-mapped settings with an optional wallet section and an optional list of card sections.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsDto(
    @SerializedName("wallet") val wallet: SettingsMenuSectionDto?,
    @SerializedName("cards") val cards: List<SettingsMenuSectionDto>?,
)
