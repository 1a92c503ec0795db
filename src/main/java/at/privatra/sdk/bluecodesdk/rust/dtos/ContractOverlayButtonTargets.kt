/*
 * Button targets that Gson writes under their annotated names; the button mapping picks
 * UNKNOWN_TARGET when the source button has no target.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class ContractOverlayButtonTargets {
    @SerializedName("none") NONE,
    @SerializedName("internal") INTERNAL,
    @SerializedName("external") EXTERNAL,
    @SerializedName("deepLink") DEEPLINK,
    @SerializedName("unknownTarget") UNKNOWN_TARGET,
}
