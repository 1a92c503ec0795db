/*
 * Holds one overlay button as Gson reads it: an optional label and URL, plus the button's action
 * and target.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CardOverlayActionButton(
    @SerializedName("text")
    val text: String?,
    @SerializedName("action")
    val action: CardOverlayButtonActions,
    @SerializedName("target")
    val target: CardOverlayButtonTargets,
    @SerializedName("url")
    val url: String?
)
