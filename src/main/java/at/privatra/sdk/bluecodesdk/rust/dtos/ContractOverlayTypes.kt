/*
 * Overlay severities that Gson writes under their annotated names; UNKNOWN_OVERLAY_TYPE is used
 * when the source type is null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class ContractOverlayTypes {
    @SerializedName("warning") WARNING,
    @SerializedName("blocker") BLOCKER,
    @SerializedName("unknownOverlayType") UNKNOWN_OVERLAY_TYPE
}
