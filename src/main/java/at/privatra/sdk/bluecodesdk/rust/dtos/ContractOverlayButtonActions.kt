/*
 * Button actions that Gson writes under their annotated names; UNKNOWN_ACTION is chosen for a null
 * or CUSTOM source action.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class ContractOverlayButtonActions {
    @SerializedName("hide") HIDE,
    @SerializedName("onboarding") ONBOARDING,
    @SerializedName("openUrl") OPENURL,
    @SerializedName("unknownAction") UNKNOWN_ACTION,
}
