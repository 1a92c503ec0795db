/*
 * Lists NFC states, which Gson maps from lowercase JSON strings.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCNfcStates {
    @SerializedName("setup")
    SETUP,
    @SerializedName("onboarding")
    ONBOARDING,
    @SerializedName("active")
    ACTIVE
}
