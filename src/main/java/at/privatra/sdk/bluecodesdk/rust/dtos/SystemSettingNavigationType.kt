/*
 * Gson reads and writes these constants by the JSON strings in their annotations, not by their
 * Kotlin names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class SystemSettingNavigationType {
    @SerializedName("location")
    LOCATION,

    @SerializedName("unknownSystemSettingNavigationType")
    UNKNOWN_SYSTEM_SETTING_NAVIGATION_TYPE,
}
