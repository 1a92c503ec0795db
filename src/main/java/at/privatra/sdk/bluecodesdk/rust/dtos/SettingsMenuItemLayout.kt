/*
 * Item layout kinds for Gson, of which BALANCE is currently the only constant.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class SettingsMenuItemLayout(val value: String) {
    @SerializedName("balance")
    BALANCE("balance"),
}
