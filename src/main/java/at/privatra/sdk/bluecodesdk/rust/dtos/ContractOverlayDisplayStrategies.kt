/*
 * Display strategies that Gson writes under their annotated names; the overlay mapping picks
 * UNKNOWN_DISPLAY_STRATEGY when the source strategy is null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class ContractOverlayDisplayStrategies {
    @SerializedName("icon") ICON,
    @SerializedName("immediate") IMMEDIATE,
    @SerializedName("paymentSuccess") PAYMENT_SUCCESS,
    @SerializedName("unknownDisplayStrategy") UNKNOWN_DISPLAY_STRATEGY
}
