/*
 * Gson wrapper for a card list; cards stays null when the key is missing.
 */
package com.zalrelio.mpay.networking.model.gson

import com.google.gson.annotations.SerializedName

class GetUserCreditCardsInfo {
    @SerializedName("cards")
    val cards: List<CreditCardInfoResponse>? = null
}
