/*
 * Names the overlay display strategies, each bound by Gson to its JSON string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class CardOverlayDisplayStrategies {
    @SerializedName("icon")
    ICON,

    @SerializedName("immediate")
    IMMEDIATE,

    @SerializedName("paymentSuccess")
    PAYMENT_SUCCESS,

    /**
     * Fallback used when the source overlay has no display strategy.
     */
    @SerializedName("unknownDisplayStrategy")
    UNKNOWN_DISPLAY_STRATEGY,
}
