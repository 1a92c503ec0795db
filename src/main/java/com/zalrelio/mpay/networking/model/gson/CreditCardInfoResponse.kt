/*
 * Gson model of one card from the card list answer, with every field nullable, plus an extension
 * that copies it into the UI card model.
 */
package com.zalrelio.mpay.networking.model.gson

import com.google.gson.annotations.SerializedName
import com.zalrelio.mpay.ui.model.MPayCreditCard

/**
 * Arguments follow the constructor's order, and nulls are passed on unchanged with no defaults.
 */
fun CreditCardInfoResponse.toCreditCard() = MPayCreditCard(brand, number, id, alias, isDefault, isExpired)

/**
 * One payment card of the user as the card list answer holds it.
 */
class CreditCardInfoResponse {
    @SerializedName("brand")
    val brand: String? = null

    @SerializedName("number")
    val number: String? = null

    @SerializedName("id")
    val id: String? = null

    @SerializedName("alias")
    val alias: String? = null

    @SerializedName("isDefault")
    val isDefault: Boolean? = null

    @SerializedName("isExpired")
    val isExpired: Boolean? = null
}
