/*
 * Lists the actions an authorisation can be requested for. Gson reads and writes each constant by
 * its @SerializedName string, not by its Kotlin name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class AuthorizeAction(value: String) {
    @SerializedName("enableBiometric")
    ENABLE_BIOMETRIC("enableBiometric"),

    @SerializedName("changePin")
    CHANGE_PIN("changePin"),

    @SerializedName("unknownAction")
    UNKNOWN_ACTION("unknownAction"),
}
