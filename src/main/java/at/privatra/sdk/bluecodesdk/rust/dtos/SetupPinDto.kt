/*
 * Gson-mapped payload carrying a new PIN and whether biometrics should be enabled.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetupPinDto(
    @SerializedName("pin")
    val pin: String,
    @SerializedName("enableBiometrics")
    val enableBiometrics: Boolean,
)
