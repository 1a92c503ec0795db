/*
 * Menu item action kinds, which Gson reads and writes by each constant's SerializedName string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class SettingsMenuItemAction(val value: String) {
    @SerializedName("openUrl")
    OPEN_URL("openUrl"),

    @SerializedName("unknownMenuItemAction")
    UNKNOWN_MENU_ITEM_ACTION("unknownMenuItemAction")
}
