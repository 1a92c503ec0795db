/*
 * Overlay severity values for Gson; UNKNOWN_OVERLAY_TYPE is the fallback when a BCOverlay has no
 * type.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class CardOverlayTypes {
    @SerializedName("warning")
    WARNING,

    @SerializedName("blocker")
    BLOCKER,

    @SerializedName("unknownOverlayType")
    UNKNOWN_OVERLAY_TYPE,
}
