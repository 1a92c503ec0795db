/*
 * Converts a Gson-parsed card response into the UI's MPayCreditCard by passing its six fields
 * positionally.
 */
@file:JvmName("CreditCardInfoResponseKt")

package com.zalrelio.mpay.networking.model.gson

import com.zalrelio.mpay.ui.model.MPayCreditCard

fun CreditCardInfoResponse.toCreditCard(): MPayCreditCard {
    return MPayCreditCard(this.brand, this.number, this.id, this.alias, this.isDefault, this.isExpired)
}
