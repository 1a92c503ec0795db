/*
 * Banner severities, where Gson uses the lowercase SerializedName strings, which match each
 * constant's value field.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class SettingsMenuItemBannerType(val value: String) {
    @SerializedName("warning")
    WARNING("warning"),

    @SerializedName("error")
    ERROR("error"),

    @SerializedName("info")
    INFO("info")

}
