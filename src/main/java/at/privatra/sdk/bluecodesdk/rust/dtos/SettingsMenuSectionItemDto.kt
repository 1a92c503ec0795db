/*
 * Gson-mapped entry of a settings menu section, in which every field except hasToggle is nullable.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Layout and banner are separate nullable parts, and the icon may come as a URL or as Base64 text.
 */
data class SettingsMenuSectionItemDto(
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("itemLayout")
    val itemLayout: SettingsMenuItemLayoutDto?,
    @SerializedName("itemBanner")
    val itemBanner: SettingsMenuItemBannerDto?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("iconBase64")
    val iconBase64: String?,
    @SerializedName("menuItemUrl")
    val menuItemUrl: String?,
    @SerializedName("hasToggle")
    val hasToggle: Boolean,
)
