package at.privatra.sdk.bluecodesdk.public_.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the possible actions that can be performed of a UI element.
 *
 * @property value The string representation of the [BCUiActions] enum value.
 */
enum class BCUiActions(val value: String) {
    /**
     * Gson reads and writes these names, so each must equal its value string.
     */
    @SerializedName("click")
    CLICK("click"),

    @SerializedName("select")
    SELECT("select"),

    @SerializedName("unknownUiAction")
    UNKNOWN_UI_ACTION("unknownUiAction")
}
