/*
 * Carries an approved merchant token string under the single JSON key "token".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantTokenApprovedDto(
    @SerializedName("token")
    val token: String,
)
