/*
 * Gson-mapped layout of one settings menu item: two labels, plus a layout type and actions list
 * that may be null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsMenuItemLayoutDto(
    @SerializedName("descriptionLabel")
    val descriptionLabel: String,
    @SerializedName("valueLabel")
    val valueLabel: String,
    @SerializedName("layoutType")
    val layoutType: SettingsMenuItemLayout?,
    @SerializedName("actions")
    val actions: List<SettingsMenuItemActionDto>?,
)
