/*
 * Lists the reasons a bottom sheet was closed. Gson maps each constant to and from its camel-case
 * @SerializedName string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class BottomSheetCloseReason {

    @SerializedName("changePinFlow")
    CHANGE_PIN_FLOW,

    @SerializedName("changeBiometricsFlow")
    CHANGE_BIOMETRICS_FLOW,

    @SerializedName("unknownReason")
    UNKNOWN_REASON,
}
