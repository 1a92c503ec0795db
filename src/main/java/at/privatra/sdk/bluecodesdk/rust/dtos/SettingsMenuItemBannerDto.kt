/*
 * A banner on a menu item, holding its text, a severity type and optional actions, with each field
 * named for Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SettingsMenuItemBannerDto(
    @SerializedName("label") val label: String,
    @SerializedName("bannerType") val bannerType: SettingsMenuItemBannerType,
    @SerializedName("actions") val actions: List<SettingsMenuItemActionDto>?
)
