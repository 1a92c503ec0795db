/*
 * Holds one flag that Gson reads from the JSON key isSuccessful into the property isSuccessFul.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class SetNewPinResultDto(
    @SerializedName("isSuccessful") val isSuccessFul: Boolean,
)
