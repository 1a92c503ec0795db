package com.zalrelio.mpay.networking.model.gson

import com.zalrelio.mpay.ui.model.MPayCreditCard

/**
 * Arguments are positional, so their order must match MPayCreditCard's constructor.
 */
fun CreditCardInfoResponse.toCreditCard() = MPayCreditCard(brand, number, id, alias, isDefault, isExpired)
