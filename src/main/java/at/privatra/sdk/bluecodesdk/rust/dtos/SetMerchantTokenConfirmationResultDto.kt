/*
 * Gson-mapped result holding a success flag and an action string, both non-null.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetMerchantTokenConfirmationResultDto(
    @SerializedName("isSuccessful") val isSuccessful: Boolean,
    @SerializedName("action") val action: String
)
