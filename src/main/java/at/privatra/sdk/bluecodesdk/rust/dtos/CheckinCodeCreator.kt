/*
 * Identifies the creator of a check-in code for Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class CheckinCodeCreator {
    @SerializedName("privatra")
    PRIVATRA,

    @SerializedName("alipay")
    ALIPAY,

    /**
     * Gson reads both unknownCreator and unknown into this member but writes only unknownCreator.
     */
    @SerializedName("unknownCreator", alternate = ["unknown"])
    UNKNOWN_CREATOR,
}
