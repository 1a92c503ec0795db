/*
 * Reports a card's merchant token state with optional header and footer texts, where state is
 * parsed by MerchantTokenState's serialized names.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantTokenStateDto(
    @SerializedName("state")
    val state: MerchantTokenState,
    @SerializedName("cardId")
    val cardId: String,
    @SerializedName("headerMessage")
    val headerMessage: String?,
    @SerializedName("footerMessage")
    val footerMessage: String?
)
