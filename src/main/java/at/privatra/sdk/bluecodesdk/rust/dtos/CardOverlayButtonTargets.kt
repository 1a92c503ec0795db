/*
 * Lists the targets an overlay button can name. Gson reads each constant from its SerializedName
 * text, including an explicit unknown target.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class CardOverlayButtonTargets {
    @SerializedName("none")
    NONE,

    @SerializedName("internal")
    INTERNAL,

    @SerializedName("external")
    EXTERNAL,

    @SerializedName("deepLink")
    DEEPLINK,

    @SerializedName("unknownTarget")
    UNKNOWN_TARGET,
}
