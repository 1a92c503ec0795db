/*
 * SDK lifecycle states, each with a Gson name equal to its value.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

enum class SdkState(val value: String) {
    @SerializedName("newSdk")
    NEW("newSdk"),

    @SerializedName("registeredSdk")
    REGISTERED("registeredSdk"),

    @SerializedName("unknownState")
    UNKNOWN("unknownState"),
}
