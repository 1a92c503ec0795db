/*
 * One menu item action as Gson serializes it, with a label, an optional url and its kind.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsMenuItemActionDto(
    @SerializedName("label") val label: String,
    @SerializedName("url") val url: String?,
    @SerializedName("actionType") val actionType: SettingsMenuItemAction
)
