/*
 * Gson fills this account reply: the JSON key "saldo" lands in refund as a Price, next to a
 * required membership flag.
 */
package com.zalrelio.marketplace.network.dto

import com.google.gson.annotations.SerializedName
import com.zalrelio.marketplace.common.price.domain.Price

data class AccountResponse(
    @SerializedName("saldo")
    val refund: Price,
    @SerializedName("membershipStatus")
    val membershipStatus:Boolean
)
