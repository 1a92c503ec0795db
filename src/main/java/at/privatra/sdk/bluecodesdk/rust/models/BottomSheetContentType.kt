/*
 * Lists the kinds of bottom sheet content. Each constant's value equals its Gson serialized name,
 * so the JSON string and value stay the same.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

enum class BottomSheetContentType(val value: String) {
    @SerializedName("settings")
    SETTINGS("settings"),

    @SerializedName("onboarding")
    ONBOARDING("onboarding"),

    @SerializedName("customUrl")
    CUSTOM_URL("customUrl"),

    @SerializedName("custom")
    CUSTOM("custom"),

    @SerializedName("camera")
    CAMERA("camera"),

    @SerializedName("nfc")
    NFC("nfc"),

    @SerializedName("alipayPlus")
    ALIPAY_PLUS("alipayPlus"),

    /**
     * Gson gives null, not this constant, for a string that matches no name.
     */
    @SerializedName("unknownContentType")
    UNKNOWN("unknownContentType");
}
