/*
 * Maps a networking CreditCardInfoResponse onto the UI-side MPayCreditCardInfo, copying each of
 * the six fields by name with no conversion or defaults.
 */
@file:JvmName("MPayCreditCardInfoKt")

package com.zalrelio.mpay.ui.model

import com.zalrelio.mpay.networking.model.gson.CreditCardInfoResponse

fun CreditCardInfoResponse.toCreditCardInfo() = MPayCreditCardInfo(
        brand = brand,
        number = number,
        id = id,
        alias = alias,
        isDefault = isDefault,
        isExpired = isExpired
)
