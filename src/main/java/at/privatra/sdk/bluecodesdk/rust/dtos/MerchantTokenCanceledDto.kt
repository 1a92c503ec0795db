/*
 * Carries one merchant token, which Gson reads and writes under the "token" key.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantTokenCanceledDto(
    @SerializedName("token")
    val token: String
)
