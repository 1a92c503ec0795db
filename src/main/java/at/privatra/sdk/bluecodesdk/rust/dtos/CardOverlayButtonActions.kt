/*
 * Lists the actions an overlay button can request. Gson maps each constant from its SerializedName
 * text, not its Kotlin name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class CardOverlayButtonActions {
    @SerializedName("hide")
    HIDE,

    @SerializedName("onboarding")
    ONBOARDING,

    @SerializedName("openUrl")
    OPENURL,

    @SerializedName("unknownAction")
    UNKNOWN_ACTION,
}
