/*
 * Identifies the card an NFC request concerns by its id.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class NfcRequestInfoDto(
    @SerializedName("cardId")
    val cardId: String
)
