/*
 * Holds optional theme settings; a JSON key Gson doesn't find leaves its field null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CommonThemeDto(
    @SerializedName(value = "fullRoundedButtons")
    val fullRoundedButtons: Boolean?,
    @SerializedName(value = "paddingTop")
    val paddingTop: Int?,
)
