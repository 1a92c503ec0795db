/*
 * Carries the check-in code to look up, serialized as "checkinCode".
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class QrCodeInfoRequestDto(
    @SerializedName("checkinCode")
    val checkinCode: String
)
