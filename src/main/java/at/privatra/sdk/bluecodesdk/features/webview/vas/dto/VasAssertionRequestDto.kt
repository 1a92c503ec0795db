/*
 * Holds a claim token and a reassignable nonce, which Gson maps to snake_case JSON keys.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas.dto

import com.google.gson.annotations.SerializedName

data class VasAssertionRequestDto(
    @SerializedName("claim_token")
    val claimToken: String,

    @SerializedName("nonce")
    var nonce: String
)
