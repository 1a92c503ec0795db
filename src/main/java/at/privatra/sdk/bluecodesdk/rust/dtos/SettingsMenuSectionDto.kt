/*
 * Gson-mapped settings menu section with a required id and items list, plus an optional title and
 * icon URL.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsMenuSectionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("items")
    val items: List<SettingsMenuSectionItemDto>,
)
