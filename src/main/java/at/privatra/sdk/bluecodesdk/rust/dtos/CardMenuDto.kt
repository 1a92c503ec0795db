/*
 * Top-level card menu with an optional wallet section and an optional list of card sections.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CardMenuDto(
    @SerializedName("wallet")
    val wallet: CardMenuSectionDto?,
    @SerializedName("cards")
    val cards: List<CardMenuSectionDto>?
)
