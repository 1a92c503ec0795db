/*
 * Describes one overlay button: its label, its action, and a URL with the place where it opens.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a JSON key that is absent reads as null.
 */
data class BCTokenDtoOverlayButton(
    @SerializedName("label")
    val label: String?,
    @SerializedName("action")
    val action: BCTokenDtoOverlayAction?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("target")
    val target: BCTokenDtoOverlayTarget?
)
